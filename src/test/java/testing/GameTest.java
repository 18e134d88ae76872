/*
 * Plays the game through the command line: each test logs in a new user, starts a New Game in the
 * House's Bedroom and types commands. It then reads the shown text, the inventory labels and the
 * error line to check movement, items, fighting, scoring and help. The helpers here read the error
 * Text and pull the score out of the screen text, and MenuTest's room and inventory readers are
 * reused. Item changes made in the Bedroom are undone before the test ends.
 */
package testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import controller.entity.Enemy;

import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * Commands typed on the game screen, through GameController as New Game joins it
 */
class GameTest {

	/**
	 * A new game starts in the Bedroom with a score of 1.5 and Dad's Note held.
	 */
	private static Stage newGame(String user) throws Exception {
		Stage window = FX.logIn(user);
		FX.click(window, "New Game");
		return window;
	}

	/** The error text under the command line */
	static String error(Stage window) throws Exception {
		// Climbs two parents up from the Enter Command field and takes that container's second
		// child as a Text. If that layout changes, every error check here fails with a cast or
		// index error.
		return FX.call(() -> ((Text) FX.fields(window).get("Enter Command").getParent().getParent()
				.getChildrenUnmodifiable().get(1)).getText());
	}

	@Test
	void moveGoesThroughExitsAndCountsNewRooms() throws Exception {
		Stage window = newGame("mo");
		FX.command(window, "move north");
		String text = FX.text(window);
		assertTrue(text.contains("House\n : \nHallway"), text);
		assertTrue(text.contains("There is a Shade in the room\nYou can go to the SOUTH or EAST."), text);
		// The Hallway has not been visited yet, so entering it raises the score from 1.5 to 2.5.
		assertTrue(text.contains("Score: \n2.5"), text);

		// The short form "s" is accepted. The Bedroom was visited before, so going back leaves the
		// score at 2.5.
		FX.command(window, "move s");
		assertTrue(FX.text(window).contains("Bedroom"));
		assertTrue(FX.text(window).contains("Score: \n2.5"));

		FX.command(window, "move west");
		// The Bedroom has no west exit, so the move is refused and the player stays put.
		assertEquals("Invalid Direction! Try again", error(window));
		assertTrue(FX.text(window).contains("Bedroom"));
	}

	@Test
	void exitMoveAlongStreetsAndEnterALevel() throws Exception {
		Stage window = newGame("st");
		FX.command(window, "exit");
		// Leaving the House puts the player on Maple Street, and the street text is the name, a
		// blank line and then its description.
		assertTrue(FX.text(window).contains("Maple Street\n : \n\nThe street you grew up on."));
		FX.command(window, "move north");
		assertTrue(FX.text(window).contains("Oak Street\n : \n\nLeaves cover the road. The School"));
		// A level named in the street description can be entered, and entering it opens in its
		// first room, the Classroom.
		FX.command(window, "enter school");
		assertTrue(FX.text(window).contains("School\n : \nClassroom\nRows of empty desks"));
	}

	/** Leaves the House and comes back to its Bedroom */
	private static void leaveAndComeBack(Stage window) throws Exception {
		// Checks that an item change lasts after the player leaves the room and comes back.
		FX.command(window, "exit");
		FX.command(window, "enter house");
	}

	@Test
	void grabAndDropMoveItemsBetweenRoomAndInventory() throws Exception {
		Stage window = newGame("gd");
		FX.command(window, "grab leather jacket");
		// A grabbed item is added at the end of the inventory list.
		assertEquals(List.of("Dad's Note", "Leather Jacket"), MenuTest.inventory(window));
		// Every visible Label after the first uses white text.
		assertTrue(FX.call(() -> FX.shown(window).filter(n -> n instanceof Label).skip(1)
				.allMatch(n -> n.getStyle().contains("-fx-text-fill: white"))));
		assertFalse(MenuTest.room(window).contains("Leather Jacket"));
		leaveAndComeBack(window);
		// The grabbed jacket must not come back to the room after leaving and returning.
		assertFalse(MenuTest.room(window).contains("Leather Jacket"));
		FX.command(window, "grab leather jacket");
		assertEquals(List.of("Dad's Note", "Leather Jacket"), MenuTest.inventory(window));

		FX.command(window, "drop dad's note");
		assertEquals(List.of("Leather Jacket"), MenuTest.inventory(window));
		// A dropped item is added to the room description as "There is a ...".
		assertTrue(MenuTest.room(window).contains("There is a Dad's Note."));
		leaveAndComeBack(window);
		assertTrue(MenuTest.room(window).contains("There is a Dad's Note."));
		FX.command(window, "grab dad's note");
		assertEquals(List.of("Leather Jacket", "Dad's Note"), MenuTest.inventory(window));

		// The jacket goes back, as the other tests read the Bedroom
		FX.command(window, "drop leather jacket");
		// With the jacket back and the note held, the Bedroom text is exactly the starting ROOM
		// text again.
		assertEquals(MenuTest.ROOM, MenuTest.room(window));

		// The crown is not in the room and the jacket is no longer held. Neither command changes
		// anything, and neither one shows an error.
		FX.command(window, "grab crown");
		FX.command(window, "drop leather jacket");
		assertEquals(List.of("Dad's Note"), MenuTest.inventory(window));
		assertEquals(MenuTest.ROOM, MenuTest.room(window));
		assertEquals("", error(window));
	}

	private static double score(Stage window) throws Exception {
		// The dot does not match a newline, so group 1 is only the line after "Score: ". If no
		// score is shown, find() fails and group() throws IllegalStateException.
		Matcher m = Pattern.compile("Score: \n(.*)").matcher(FX.text(window));
		m.find();
		return Double.parseDouble(m.group(1));
	}

	private static long count(Stage window, String message) throws Exception {
		// String.matches needs the whole line to match, so message is a regular expression, not a
		// substring.
		return FX.text(window).lines().filter(l -> l.matches(message)).count();
	}

	@Test
	void attackUntilTheEnemyDiesThenAbandon() throws Exception {
		Stage window = newGame("fi");
		FX.command(window, "move north");
		// Taken after entering the Hallway, so the first-visit points are already included.
		double before = score(window);
		FX.command(window, "attack");
		FX.command(window, "attack");
		// Each attack the Shade survives answers with one damage line, which must be between 5 and
		// 10.
		assertEquals(2, count(window, "Enemy dealt (5|6|7|8|9|10) Damage!"));
		assertEquals(0, count(window, "You have killed the Shade!"));
		FX.command(window, "attack");
		assertEquals(1, count(window, "You have killed the Shade!"));
		// Killing the Shade adds 1.25 to the score.
		assertEquals(before + 1.25, score(window));
		// Each message is a Text of its own that starts on a new line
		assertTrue(FX.text(window).contains("EAST.\n\nEnemy dealt"));

		FX.command(window, "abandon");
		FX.command(window, "attack");
		// Messages stay on screen while the player remains in the room: after abandon and one more
		// attack there are three damage lines in all, and still only one kill.
		assertEquals(3, count(window, "Enemy dealt .* Damage!"));
		assertEquals(1, count(window, "You have killed the Shade!"));

		FX.command(window, "exit");
		// Leaving the room clears the fight messages, and coming back does not show them again.
		assertFalse(FX.text(window).contains("Enemy dealt") || FX.text(window).contains("Shade!"));
		FX.command(window, "enter house");
		assertFalse(FX.text(window).contains("Enemy dealt") || FX.text(window).contains("Shade!"));
	}

	@Test
	void enemyDealsDamageInItsOwnRange() {
		assertEquals(3, new Enemy(3, 3).getAttack());
	}

	@Test
	void bossKillCountsTwo() throws Exception {
		Stage window = newGame("boss");
		// The route to the Forgotten Doctor: leave the House, go four streets north, enter the
		// laboratory and go one room north.
		for (String command : List.of("exit", "move n", "move n", "move n", "move n", "enter laboratory", "move n")) {
			FX.command(window, command);
		}
		assertTrue(FX.text(window).contains("There is a Forgotten Doctor in the room"));
		double before = score(window);
		for (int i = 0; i < 6; i++) {
			FX.command(window, "attack");
		}
		assertEquals(1, count(window, "You have killed the Forgotten Doctor!"));
		// Killing this enemy adds 2 to the score, where the Shade adds 1.25.
		assertEquals(before + 2, score(window));
	}

	@Test
	void attackWithNoEnemyShowsAnError() throws Exception {
		Stage window = newGame("noe");
		FX.command(window, "attack");
		assertEquals("There is no enemy to fight here", error(window));
		// A refused attack leaves the starting score of 1.5 unchanged.
		assertEquals(1.5, score(window));
	}

	@Test
	void helpShowsTheChosenGroup() throws Exception {
		Stage window = newGame("he");
		assertFalse(FX.text(window).contains("MOVE <DIRECTION>"));
		// Help text is hidden at the start. Choosing entry 1 of the help ComboBox on the FX thread
		// shows only the combat commands.
		FX.call(() -> {
			((ComboBox<?>) FX.shown(window).filter(n -> n instanceof ComboBox).findFirst().get())
					.getSelectionModel().select(1);
			return null;
		});
		String text = FX.text(window);
		assertTrue(text.contains("ATTACK <Weapon Name>"));
		assertFalse(text.contains("MOVE <DIRECTION>") || text.contains("GRAB <Item Name>"));
	}

	@Test
	void badCommandsShowAnError() throws Exception {
		Stage window = newGame("bad");
		// Clicking Enter with an empty field gives a different message than an unknown command
		// word.
		FX.click(window, "Enter");
		assertEquals("Please enter a command", error(window));
		FX.command(window, "dance");
		assertEquals("Invalid Command", error(window));
	}
}
