/*
 * Reads the world through the DAO classes without any window. A new player starts on a street
 * whose first level begins with room 1, the Bedroom with the jacket and a north exit.
 */
package testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.entity.Player;
import controller.level.Level;
import controller.level.Street;

import model.LevelDAO;
import model.PlayerDAO;
import model.RoomDAO;
import model.StreetDAO;

import org.junit.jupiter.api.Test;

/**
 * The shipped world, read the way New Game reads it
 */
class WorldTest {

	@Test
	void newPlayerStartsInTheFirstRoomOfTheFirstLevel() throws Exception {
		new PlayerDAO().createPlayer(new Player("walker"));
		Player p = new PlayerDAO().getByID(1);
		assertEquals("walker", p.getName());

		Street street = new StreetDAO().getByID(p.getCurrStreet());
		Level level = new LevelDAO().getByID(street.getLevels().get(0));
		assertEquals(1, level.getRooms().get(0));
		// Loading a Level through setByID must give the same room list as LevelDAO.getByID.
		Level loaded = new Level();
		loaded.setByID(street.getLevels().get(0));
		assertEquals(level.getRooms(), loaded.getRooms());
		assertEquals(1, p.getCurrRoom());
		String room = new RoomDAO().getByID(p.getCurrRoom()).display();
		assertTrue(room.contains("There is a Leather Jacket."), room);
		assertTrue(room.contains("You can go to the NORTH."), room);
	}
}
