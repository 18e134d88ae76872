package testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.scene.control.CheckBox;
import javafx.scene.control.PasswordField;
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

		FX.click(window, "Sign Up");
		assertEquals(List.of("Create Account", "Back"), FX.buttons(window));
		assertTrue(FX.text(window).contains("Confirm Password:"));
		assertEquals(3, FX.fields(window).size());
		// the box beside the password shows it as plain text, keeping what was typed
		FX.type(window, "1", "secret");
		FX.call(() -> {
			((CheckBox) FX.shown(window).filter(n -> n instanceof CheckBox).findFirst().get()).fire();
			return null;
		});
		assertFalse(FX.call(() -> FX.fields(window).get("1") instanceof PasswordField));
		assertEquals("secret", FX.call(() -> FX.fields(window).get("1").getText()));

		FX.click(window, "Back");
		assertEquals(List.of("Log In", "Sign Up"), FX.buttons(window));
	}
}
