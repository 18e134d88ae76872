/*
 * Checks the first screen: the log-in form with its title, buttons and fields, the switch to the
 * sign-up form and back, and the box that shows the sign-up password as plain text.
 */
package testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.PasswordField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startShowsLogInAndSignUpSwitchesTheForm() throws Exception {
		Stage window = FX.startProgram();
		assertTrue(FX.call(window::isShowing));
		assertTrue(FX.text(window).contains("Lost And Forgotten"));
		assertEquals(List.of("Log In", "Sign Up"), FX.buttons(window));
		assertTrue(FX.fields(window).keySet().containsAll(List.of("Username", "Password")));
		// Tab on a button only moves the focus; it is no click
		FX.call(() -> {
			Event.fireEvent(FX.shown(window).filter(n -> n instanceof Button && "Sign Up".equals(((Button) n).getText()))
					.findFirst().get(), new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.TAB, false, false, false, false));
			return null;
		});
		assertEquals(List.of("Log In", "Sign Up"), FX.buttons(window));

		FX.click(window, "Sign Up");
		assertEquals(List.of("Create Account", "Back"), FX.buttons(window));
		assertTrue(FX.text(window).contains("Confirm Password:"));
		// The sign-up form has three text fields without prompts, which FX.fields keys by position
		// as "0", "1" and "2". The password field is "1".
		assertEquals(3, FX.fields(window).size());
		// the box beside the password shows it as plain text, keeping what was typed
		FX.type(window, "1", "secret");
		FX.call(() -> {
			((CheckBox) FX.shown(window).filter(n -> n instanceof CheckBox).findFirst().get()).fire();
			return null;
		});
		// After the box is ticked, the field at position 1 is a plain TextField, not a
		// PasswordField.
		assertFalse(FX.call(() -> FX.fields(window).get("1") instanceof PasswordField));
		assertEquals("secret", FX.call(() -> FX.fields(window).get("1").getText()));

		FX.click(window, "Back");
		// Back returns to the log-in form.
		assertEquals(List.of("Log In", "Sign Up"), FX.buttons(window));
	}
}
