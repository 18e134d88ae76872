package controller.controller;

import java.util.ArrayList;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.Control;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import view.View;

/**
 * Every subclass gets both clicks and the Enter and Space key presses from each node the view
 * exposes, all through the one handle method.
 */
public abstract class Controller implements EventHandler<Event>{
	protected List<Control> eventNodes = new ArrayList<Control>();
	// one instance, so a node handed on again still gets it once; other keys, such as Tab, only move the focus
	private final EventHandler<KeyEvent> keys = e -> {
		if(e.getCode() == KeyCode.ENTER || e.getCode() == KeyCode.SPACE) {
			handle(e);
		}
	};
	
	public void initHandlers(View view) {
		view.getEventNodes().forEach(n -> {
			n.addEventHandler(MouseEvent.MOUSE_CLICKED, this);
			n.addEventHandler(KeyEvent.KEY_PRESSED, keys);
			
			// clicks on text fields are consumed before reaching the handler
			n.addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
				public void handle(MouseEvent e) {
					if(e.getSource() instanceof TextField) {
						e.consume();
					}
				}
			});
		});
	}
}
