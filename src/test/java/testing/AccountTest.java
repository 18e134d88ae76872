/*
 * Drives the program the way a person would, through the FX helpers, and then reads the two SQLite
 * files directly to check what sign-up stored and what the log-in screens show. The row helper
 * runs one query per call on its own connection and hands back a single value as text. The tests
 * share those database files, so each one signs up names that no other test here uses. The
 * duplicate-name check depends on the first "dee" sign-up succeeding.
 */
package testing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * Sign-up and log-in through LogInView and LogInController, as launch.Driver joins them
 */
class AccountTest {

	/**
	 * Parameters are bound in order to the ? placeholders, starting at 1 as JDBC counts them. Only
	 * the first column of the first row is read, as a string, so numbers come back as text, which
	 * is why the checks below expect "1" and "1.5".
	 */
	private static String row(String db, String sql, Object... params) throws Exception {
		// The path is relative to the working directory, so both database files must sit under
		// src/ of the directory the tests run from.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:src/" + db)) {
			PreparedStatement s = c.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				s.setObject(i + 1, params[i]);
			}
			ResultSet r = s.executeQuery();
			// A query that finds no row gives null, which lets a test show that a refused form
			// stored nothing.
			return r.next() ? r.getString(1) : null;
		}
	}

	@Test
	void createAccountMakesAccountSaveAndPlayer() throws Exception {
		Stage window = FX.signUp("ann", "secret", "secret");
		assertTrue(FX.text(window).contains("Account successfully created. Go back to Log In"), FX.text(window));

		// The ID comes back as text and is bound as a parameter in the queries that follow.
		String id = row("AccountDB.db", "SELECT accountID FROM Account WHERE username = 'ann'");
		// the password is kept as a salted hash, never as typed
		assertFalse(row("AccountDB.db", "SELECT password FROM Account WHERE accountID = ?", id).contains("secret"));
		// Sign-up also registers a first save for the new account, named QuickSave.
		assertEquals("QuickSave", row("AccountDB.db", "SELECT saveName FROM Saves WHERE accountID = ?", id));
		Path save = Paths.get(row("AccountDB.db", "SELECT saveFile FROM Saves WHERE accountID = ?", id));
		Path folder = Paths.get(System.getProperty("user.home"), "Documents", "LostAndForgotten");
		// Comparing absolute parents keeps the check working whether the stored path is relative
		// or absolute.
		assertEquals(folder.toAbsolutePath(), save.toAbsolutePath().getParent());
		// The save file must be a byte-for-byte copy of the team3DB.db resource on the test
		// classpath.
		assertArrayEquals(Files.readAllBytes(new File(getClass().getResource("/team3DB.db").toURI()).toPath()),
				Files.readAllBytes(save));

		// Sign-up also creates a game player in newDatabase.db, under an Entity row named after
		// the user, and its playerID must equal that entityID.
		String player = row("newDatabase.db", "SELECT entityID FROM Entity WHERE name = 'ann'");
		assertEquals(player, row("newDatabase.db", "SELECT playerID FROM Player WHERE entityID = ?", player));
		assertEquals("1", row("newDatabase.db", "SELECT itemID FROM PlayerItem WHERE playerID = ?", player));
		// The newest Score row, by rowid, holds 1.5, the same score a new game shows at the start.
		assertEquals("1.5", row("newDatabase.db", "SELECT score FROM Score ORDER BY rowid DESC"));
	}

	@Test
	void logInOpensTheMainMenu() throws Exception {
		Stage window = FX.logIn("bob");
		assertTrue(FX.text(window).contains("Lost and Forgotten"));
		// Only the two menu buttons remain visible, so the log-in form has been replaced rather
		// than kept.
		assertEquals(List.of("New Game", "Load Game"), FX.buttons(window));
	}

	@Test
	void signUpMistakesShowTheirMessage() throws Exception {
		// Each call opens a fresh window with exactly one mistake in the form, so each message is
		// tied to a single field.
		assertTrue(FX.text(FX.signUp("", "pw", "pw")).contains("Please enter a username"));
		assertTrue(FX.text(FX.signUp("cy", "", "pw")).contains("Please enter a password"));
		assertTrue(FX.text(FX.signUp("cy", "pw", "")).contains("Please confirm your password"));
		assertTrue(FX.text(FX.signUp("cy", "pw", "px")).contains("Passwords do not match"));
		// None of the four refused forms may store the username.
		assertEquals(null, row("AccountDB.db", "SELECT accountID FROM Account WHERE username = 'cy'"));

		FX.signUp("dee", "pw", "pw");
		Stage window = FX.signUp("dee", "other", "other");
		assertTrue(FX.text(window).contains("That username has already been taken"));
		// the refused sign-up leaves the database free for the next one
		assertTrue(FX.text(FX.signUp("fay", "pw", "pw")).contains("Account successfully created"));
		// each account has a salt of its own, so the same password is kept differently
		assertNotEquals(row("AccountDB.db", "SELECT password FROM Account WHERE username = 'dee'"),
				row("AccountDB.db", "SELECT password FROM Account WHERE username = 'fay'"));
		// This is the window that showed the duplicate-name error; going Back and then to Sign Up
		// again must clear that message.
		FX.click(window, "Back");
		FX.click(window, "Sign Up");
		assertFalse(FX.text(window).contains("That username has already been taken"));
	}

	@Test
	void logInMistakesShowTheirMessage() throws Exception {
		FX.signUp("eve", "pw", "pw");
		// A fresh window starts with both fields empty, so the first click reports the missing
		// username.
		Stage window = FX.startProgram();
		FX.click(window, "Log In");
		assertTrue(FX.text(window).contains("Please enter a username"));
		FX.type(window, "Username", "eve");
		FX.click(window, "Log In");
		assertTrue(FX.text(window).contains("Please enter a password"));
		FX.type(window, "Password", "wrong");
		FX.click(window, "Log In");
		// A known username with the wrong password gets this message.
		assertTrue(FX.text(window).contains("Invalid Username or Password"));
		// A failed log-in stays on the log-in screen.
		assertEquals(List.of("Log In", "Sign Up"), FX.buttons(window));
	}
}
