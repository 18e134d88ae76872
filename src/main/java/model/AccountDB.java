package model;

import customExceptions.GameException;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Model class for the accounts
 * Interact with the account db
 */
public class AccountDB {

    private int accountID;
    private String userName;
    private DB db;
    private ResultSet results;


    public int getAccountID() {
        return accountID;
    }

    public String getUserName() {
        return userName;
    }

    protected void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Check to see if user has account and if they put correct details
     * Set their account ID field to refer to the account in future queries
     *
     * @param user username
     * @param password password
     * @throws SQLException if DB interactions fails
     */
    public void logIn(String user, String password) throws SQLException {
        db = new DB(DB.DBType.ACCOUNT);
        db.setConnection();
        String sql = "SELECT accountID FROM Account WHERE username = ? AND password = ?";
        Map<Integer, Object> params = new HashMap<>();
        params.put(1, user);
        params.put(2, password);

        results = db.query(params,sql);
        results.next();
        this.accountID = results.getInt(1);

        db.close();
    }

    /**
     * Creates account in DB and creates a save
     * @param user username
     * @param password password
     * @throws SQLException if DB interactions failes
     * @throws GameException if account exists
     * @throws IOException if it fails to grab resources
     */
    public void registerAccount(String user, String password) throws SQLException, GameException, IOException {
        //Get a connection and check to see if user is already in the DB
        db = new DB(DB.DBType.ACCOUNT);
        db.setConnection();

        String sql = "SELECT username From Account where username = ?";
        Map<Integer, Object> params = new HashMap<>();
        String fileName;
        params.put(1, user);
        results = db.query(params,sql);

        if(results.next()) {
            //an open result keeps the DB locked against the next sign-up
            db.close();
            throw new GameException("That username has already been taken");
        }

        sql = "SELECT MAX(accountID) FROM Account";
        int nextID = db.maxCount(sql) + 1;
        accountID = nextID;
        sql = new StringBuilder().append("INSERT INTO Account VALUES(?, ?, ").append(nextID).append(")").toString();
        params.put(1, user);
        params.put(2, password);

        db.update(params,sql);

        //users gets a quick save DB file
        fileName = db.createDB(user, Optional.empty());
        int endIndex = (fileName.length() - (3 + user.length()));
        int beginIndex = endIndex - "QuickSave".length();
        String saveName = fileName.substring(beginIndex, endIndex );

        ZonedDateTime date = ZonedDateTime.now(ZoneId.of("America/New_York"));


        String dateStr = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date);
        String time = DateTimeFormatter.ofPattern("hh:mm a").format(date);

        db.close();
        db.setConnection();

        db.newSave(fileName, saveName, this.accountID, dateStr,time);

        db.close();
    }


}
