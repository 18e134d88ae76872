/*
 * Handles the log-in screen. Pressing Enter in any registered node logs in, clicks on text fields
 * are ignored, and button clicks are sorted by their label. Sign Up swaps in the account form, and
 * Create Account registers the account and then creates its player. A successful log-in builds the
 * main menu, hands the same AccountDB to a MenuController and switches the window to that scene.
 */
package controller.controller;

import controller.entity.Player;

import customExceptions.GameException;

import java.io.IOException;
import java.sql.SQLException;

import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import model.AccountDB;
import model.PlayerDAO;

import view.AccountCreate;
import view.LogInView;
import view.MainMenu;

public class LogInController extends Controller {
	private LogInView view;
		
	public LogInController(LogInView view) {
		this.view = view;
	}
	
	@Override
	public void handle(Event e) {
		// If user hits enter, call login function
		if(e.getEventType() == KeyEvent.KEY_PRESSED && ((KeyEvent) e).getCode() == KeyCode.ENTER) {
			// The return keeps key events away from the Button cast further down.
			logIn();
			return;
		}
		
		else if(e.getSource() instanceof TextField) {
			// Text fields stop here, so only buttons reach the cast.
			return;
		}
		
		// Any other control reaching this point would throw ClassCastException.
		Button btn = (Button) e.getSource(); //only supposed to filter for clicks here.
		String source = btn.getText();
		
		System.out.println(source);
		switch(source) {
			case "Sign Up":
				//At initial view, open account creation
				view.displayAccountCreation();
				// Called again so the controls of the account form also send their events to this
				// handler.
				initHandlers(view);
				
				break;
			case "Log In":
				logIn();
				break;
			case "Back":
				//Turns Back button to Sign Up again
				view.returnDisplay();
				// Clearing the message means the form shows no old message when it is opened
				// again.
				view.getAccountCreation().displayError(""); //Clears account creation error message
				
				break;
			case "Create Account":
				AccountCreate register = view.getAccountCreation();
				AccountDB db = new AccountDB();
				
				String userCreate = "";
				String pwCreate = "";
				
				try {
					userCreate = register.getAccountUserTxt(); //these two can throw exceptions
					pwCreate = register.getPasswordTxt();
					
					// A GameException from reading or confirming the fields shows its message in
					// the form and stops before anything is registered.
					register.confirmPWText(); //this can throw exception
					// attempts to register account
					db.registerAccount(userCreate, pwCreate);
					// The account is registered before the player is created, so a failure here
					// leaves the account in place.
					Player p = new Player(userCreate);
					new PlayerDAO().createPlayer(p);
				} catch (GameException m) {
					register.displayError(m.getMessage());
					return;
				} catch (SQLException e1) {
					register.displayError("Error registering account");
					return;
				} catch (IOException e1) {
					register.displayError("Error setting up save file for this account");
					return;
				}
				
				register.displayError("Account successfully created. Go back to Log In");
				break;
			default:
				break;
		}
	}
	
	private void logIn() {
		AccountDB accounts = new AccountDB();
		String user = "";
		String password = "";
		
		try {
			user = view.getUserText();
			password = view.getPassWordText();
			
			// Every SQLException from this call is shown as bad credentials, whatever its cause.
			accounts.logIn(user, password);
		} catch (SQLException sqlEx) {
			view.displayError("Invalid Username or Password");
			return;
		} catch (GameException gameEx) {
			view.displayError(gameEx.getMessage());
			return;
		}
		MainMenu newView = new MainMenu(view.getWindow());
		newView.init();
		// The AccountDB that was just logged in is passed on, because MenuController reads the
		// account ID from it when loading saves.
		MenuController controller = new MenuController(newView, accounts);
		controller.initHandlers(newView);
		view.getWindow().setScene(newView.getScene());
		newView.getWindow().setFullScreen(true);
	}
}
