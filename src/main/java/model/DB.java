package model;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Optional;

/**
 * Class for performing DB act
 * Serves as the helper class for all Data Acess classes
 *
 * Three DB versions possible: game DB, player save,  user login DB
 */
class DB {

    private Connection conn;

    /**
     * Determines DB type
     */
    protected enum DBType {
        ACCOUNT,
        DEFAULT,
        SAVE
    }

    private final String driverName = "jdbc:sqlite:";

    private final String accountDB = "src/AccountDB.db";

    private final String gameDefaultDB = "src/newDatabase.db";

    private static String savePath;
    private final String docsPath = System.getProperty("user.home") + File.separator + "Documents" + File.separator;

    private final int timeout = 3;
    private DBType type;

    /**
     * default constructor of DB object
     *
     * @param type type of DB
     */
    public DB(DBType type){
        this.type = type;
    }

    protected void setGamePath(String path){
        savePath = path;
    }

    /**
     * Sets up the connection with DB
     *
     * @return connection to DB
     */
    protected DB setConnection() throws SQLException
    {
        if(type == DBType.ACCOUNT){
            conn = DriverManager.getConnection(driverName + accountDB);
        }
        else if(type == DBType.DEFAULT){
            conn = DriverManager.getConnection(driverName + gameDefaultDB);
        }
        else{
            conn = DriverManager.getConnection(driverName + savePath);
        }
        
        return this;
    }


    /**
     * This is used as save file, saves to user's document directory
     *
     * @param username DB name associated with user's account ID
     * @param fileName file name to give save
     * @throws IOException if it cannot open file
     * @return file name associated with DB
     */
    protected String createDB(String username, Optional<String> fileName) throws IOException {

        File f = new File(docsPath + "LostAndForgotten");
        //make dir, with its parents, if it doesn't exist
        f.mkdirs();
        String fileEnding;

        if(fileName.isPresent()){
            fileEnding = fileName.get() + username + ".db";
        }
        else {
            fileEnding = "QuickSave" + username + ".db";
        }

        File source = null;

        //A named save copies the user's quick save, otherwise the bundled game DB is copied
        if(fileName.isPresent()){
            source = new File(docsPath + "LostAndForgotten" + File.separator + "QuickSave" + username + ".db");
        }
        else {
            source = new File(getClass().getClassLoader().getResource("team3DB.db").getFile());
        }
        File destination = new File(docsPath + "LostAndForgotten" + File.separator + fileEnding);
        Files.copy(source.toPath(), destination.toPath());

        return destination.toPath().toString();

    }

    /**
     * Creates a new save for the user
     *
     * @param fileName file name to associate with username
     * @param screenName screen name for user to identify with
     * @param accountID account id for whom this save belongs
     * @param date date when save was created
     * @param time time when save was created
     */
    protected void newSave(String fileName, String screenName, int accountID, String date, String time) throws SQLException {
        String sql = "SELECT MAX(saveID) FROM Saves";
        int nextID = maxCount(sql) + 1;
        sql = "INSERT INTO Saves Values(?, ?, ?, ?, ?, ?)";
        PreparedStatement statement = conn.prepareStatement(sql);
        statement.setInt(1, nextID);
        statement.setInt(2, accountID);
        statement.setString(3, screenName);
        statement.setString(4, fileName);
        statement.setString(5, date);
        statement.setString(6, time);
        statement.execute();
    }


    /**
     * Public facing query for retrieving data
     *
     * @param parameters parameters of query
     * @param sql sql query
     * @return resultset after query is performed
     * @throws SQLException if failed to execute query
     */
    protected ResultSet query(Map<Integer, Object> parameters, String sql) throws SQLException {
        PreparedStatement statement = conn.prepareStatement(sql);
        statement.setQueryTimeout(timeout);

        for (Map.Entry<Integer, Object> param : parameters.entrySet()) {
            if(param.getValue() instanceof Integer){
                statement.setInt(param.getKey(), (int) param.getValue());
            }else{
                statement.setObject(param.getKey(), param.getValue());
            }
        }
        return statement.executeQuery();
    }

    /**
     * Public facing query for updating data
     *
     * @param parameters parameters of query
     * @param sql sql query
     * @throws SQLException if failed to execute query
     */
    protected void update(Map<Integer, Object> parameters, String sql) throws SQLException {
        PreparedStatement statement = conn.prepareStatement(sql);
        statement.setQueryTimeout(timeout);

        for (Map.Entry<Integer, Object> param : parameters.entrySet()) {
            if(param.getValue() instanceof Integer){
                statement.setInt(param.getKey(), (int) param.getValue());
            }else{
                statement.setObject(param.getKey(), param.getValue());
            }
        }
        statement.executeUpdate();
    }


    /**
     * Returns the max value used on a table's ID
     *
     * @param sql sql needed to query
     * @return max value of the ID
     * @throws SQLException if fails to promote query
     */
    protected int maxCount(String sql) throws SQLException {
        PreparedStatement statement = conn.prepareStatement(sql);
        statement.setQueryTimeout(timeout);
        ResultSet results = statement.executeQuery();
        results.next();
        return results.getInt(1);
    }

    /**
     * close the DB connection
     *
     * @throws SQLException in failure to close DB
     */
    protected void close() throws SQLException {
        conn.close();
    }


}
