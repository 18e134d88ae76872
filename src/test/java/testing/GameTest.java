package testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * Commands typed on the game screen, through GameController as New Game joins it
 */
class GameTest {

	private static Stage newGame(String user) throws Exception {
		Stage window = FX.logIn(user);
		FX.click(window, "New Game");
		return window;
	}

	/** The error text under the command line */
	static String error(Stage window) throws Exception {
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
		assertTrue(text.contains("Score: \n2.5"), text);

		FX.command(window, "move s");
		assertTrue(FX.text(window).contains("Bedroom"));
		assertTrue(FX.text(window).contains("Score: \n2.5"));

		FX.command(window, "move west");
		assertEquals("Invalid Direction! Try again", error(window));
		assertTrue(FX.text(window).contains("Bedroom"));
	}

	@Test
	void exitMoveAlongStreetsAndEnterALevel() throws Exception {
		Stage window = newGame("st");
		FX.command(window, "exit");
		assertTrue(FX.text(window).contains("Maple Street\n : \n\nThe street you grew up on."));
		FX.command(window, "move north");
		assertTrue(FX.text(window).contains("Oak Street\n : \n\nLeaves cover the road. The School"));
		FX.command(window, "enter school");
		assertTrue(FX.text(window).contains("School\n : \nClassroom\nRows of empty desks"));
	}

	@Test
	void grabAndDropChangeTheInventoryPanel() throws Exception {
		Stage window = newGame("gd");
		FX.command(window, "grab leather jacket");
		assertEquals(List.of("Dad's Note", "Leather Jacket"), MenuTest.inventory(window));
		assertTrue(FX.call(() -> FX.shown(window).filter(n -> n instanceof Label).skip(1)
				.allMatch(n -> n.getStyle().contains("-fx-text-fill: white"))));

		FX.command(window, "drop dad's note");
		assertEquals(List.of("Leather Jacket"), MenuTest.inventory(window));

		FX.command(window, "grab crown");
		FX.command(window, "drop dad's note");
		assertEquals(List.of("Leather Jacket"), MenuTest.inventory(window));
		assertEquals("", error(window));
	}

	@Test
	void helpShowsTheChosenGroup() throws Exception {
		Stage window = newGame("he");
		assertFalse(FX.text(window).contains("MOVE <DIRECTION>"));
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
		FX.click(window, "Enter");
		assertEquals("Please enter a command", error(window));
		FX.command(window, "dance");
		assertEquals("Invalid Command", error(window));
	}
}
