/*
 * Checks the main menu's two ways into the game after a fresh log-in. New Game opens the House's
 * Bedroom with the starting score and inventory. Load Game lists the account's saves, highlights
 * the clicked one and loads it. GameTest also uses ROOM, room and inventory.
 */
package testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * New Game and Load Game through MenuController, as the log-in joins it
 */
class MenuTest {

	/**
	 * The Bedroom text exactly as a new game shows it, with the jacket still lying there.
	 */
	static final String ROOM = "You wake in a dusty bedroom that feels like yours. There is a Leather Jacket.\n"
			+ "You can go to the NORTH.";

	/** The room's description and the inventory panel's labels */
	static String room(Stage window) throws Exception {
		// Returns the first Text that starts with "You wake", so it finds only the Bedroom
		// description, and gives "" in any other room.
		return FX.call(() -> FX.shown(window).filter(n -> n instanceof Text).map(n -> ((Text) n).getText())
				.filter(t -> t.startsWith("You wake")).findFirst().orElse(""));
	}

	static List<String> inventory(Stage window) throws Exception {
		// Lists every visible Label in scene order, so any label outside the inventory panel would
		// be listed too.
		return FX.call(() -> FX.shown(window).filter(n -> n instanceof Label).map(n -> ((Label) n).getText())
				.collect(Collectors.toList()));
	}

	@Test
	void newGameShowsTheFirstRoom() throws Exception {
		Stage window = FX.logIn("nina");
		FX.click(window, "New Game");
		String text = FX.text(window);
		assertTrue(text.contains("House\n : \nBedroom"), text);
		assertTrue(text.contains("Score: \n1.5"), text);
		assertEquals(ROOM, room(window));
		assertEquals(List.of("Dad's Note"), inventory(window));
		assertTrue(FX.buttons(window).containsAll(List.of("Enter", "Save")));
	}

	@Test
	void loadGameListsTheSavesAndLoadsTheSelectedOne() throws Exception {
		Stage window = FX.logIn("lou");
		FX.click(window, "Load Game");
		assertTrue(FX.text(window).contains("QuickSave"));
		FX.click(window, "Load");
		// Clicking Load with no save chosen keeps the load screen open.
		assertEquals(List.of("Load", "Back"), FX.buttons(window));

		// Climbs from the QuickSave Text to its HBox row and clicks that row on the FX thread. The
		// chosen row is then styled gold.
		HBox row = FX.call(() -> {
			Node n = FX.shown(window).filter(t -> t instanceof Text && "QuickSave".equals(((Text) t).getText()))
					.findFirst().get();
			while (!(n instanceof HBox)) {
				n = n.getParent();
			}
			FX.click(n);
			return (HBox) n;
		});
		assertTrue(FX.call(row::getStyle).contains("gold"));
		FX.click(window, "Load");
		assertEquals(ROOM, room(window));
		assertEquals(List.of("Dad's Note"), inventory(window));

		FX.command(window, "move north");
		// The loaded game takes commands just as a new game does.
		assertTrue(FX.text(window).contains("Hallway"));
	}

	@Test
	void backReturnsToTheMenu() throws Exception {
		Stage window = FX.logIn("bo");
		FX.click(window, "Load Game");
		FX.click(window, "Back");
		assertEquals(List.of("New Game", "Load Game"), FX.buttons(window));
	}
}
