/*
 * Checks that lowercase direction text maps to Exit.DIRECTION.DOWN once upper-cased, since valueOf
 * matches constant names by exact case.
 */
package testing;

import controller.level.Exit;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

class EnumTest {

	@Test
	void test() {
		String down = "down";
		down = down.toUpperCase();
		Assertions.assertTrue(Exit.DIRECTION.valueOf(down).equals(Exit.DIRECTION.DOWN));
	}
}
