package controller.controller;

import java.util.ArrayList;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.Control;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

import view.View;

/**
 * Every subclass gets both clicks and key presses from each node the view exposes, all through the
 * one handle method.
 */
public abstract class Controller implements EventHandler<Event>{
	protected List<Control> eventNodes = new ArrayList<Control>();
	
	public void initHandlers(View view) {
		view.getEventNodes().forEach(n -> {
			n.addEventHandler(MouseEvent.MOUSE_CLICKED, this);
			n.addEventHandler(KeyEvent.KEY_PRESSED, this);
			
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
