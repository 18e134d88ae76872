package model;

import customExceptions.GameException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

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
        //the password is kept as a salted hash, so the one typed is hashed under that user's salt
        results = db.query(params, "SELECT password FROM Account WHERE username = ?");
        params.put(2, results.next() ? hash(password, results.getString(1).split(":")[0]) : password);

        results = db.query(params,sql);
        if(!results.next()) {
            db.close();
            throw new SQLException("Invalid Username or Password");
        }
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
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        params.put(2, hash(password, Base64.getEncoder().encodeToString(salt)));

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

    /**
     * Hashes a password with PBKDF2 under the given salt
     *
     * @param password password as typed
     * @param salt salt, as kept before the colon of a stored password
     * @return "salt:hash", the form the Account table keeps
     * @throws SQLException if the hash can't be made
     */
    private String hash(String password, String salt) throws SQLException {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 600000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.getEncoder().encodeToString(key);
        } catch (GeneralSecurityException e) {
            throw new SQLException(e);
        }
    }

}
