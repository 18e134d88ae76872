/*
 * Runs one fight between the player and a single enemy, driven by one-word commands from
 * combatCommand. An attack lowers the enemy's health, then enemyResponse either hits the player
 * back and saves the player through PlayerDAO, or counts the kill. A kill is recorded on both this
 * object's Score and the player's Score, and each result is reported through the GameScene.
 */
package controller.controller;

import controller.entity.Companion;
import controller.entity.Enemy;
import controller.entity.Player;
import controller.entity.Score;
import controller.item.MemoryOrb;
import controller.item.Weapon;
import controller.level.Room;

import customExceptions.GameException;

import java.sql.SQLException;

import javafx.event.Event;

import model.EnemyDAO;
import model.PlayerDAO;
import model.RoomDAO;

import view.GameScene;
import view.View;

// Monitors the game logic while the player is in combat
public class Combat extends Controller {
	
	private Player player;
	private View view;
	private Enemy enemy; 
	private RoomDAO rDAO;
	private EnemyDAO eDAO;
	private PlayerDAO pDAO;
	
	private boolean inCombat;
	
	private Companion comp;
	private GameScene gView;
	private Weapon weapon;
	private MemoryOrb memOrb;
	private Score score;
	
	public Combat(View view, Player player, Enemy enemy) throws SQLException { 
		this.view = view; 
		this.player = player; 
		this.enemy = enemy; 
		// The view must really be a GameScene, or this cast throws ClassCastException;
		// enemyResponse writes all its messages through this reference.
		this.gView = (GameScene) view;
		this.rDAO = new RoomDAO();
		this.pDAO = new PlayerDAO();
		this.score = new Score();
	}

	String combatCommand(String cmd) throws GameException, SQLException { // assuming command is already known and is just a single keyword
		
		// The room is looked up again on every command and passed to attack and dodge.
		Room curRoom = rDAO.getByID(player.getCurrRoom());  // gets room based on the player's current room
		
		// At most one branch matches; any other keyword, such as Defend, does nothing and the
		// method still returns an empty string.
		if (cmd.equalsIgnoreCase("attack")) {
			attack(curRoom, cmd);
		}
		if (cmd.equalsIgnoreCase("dodge")) {
			dodge(curRoom);
		}
		if (cmd.equalsIgnoreCase("abandon")) {
			exitCombat();
		}
		return "";
		
		
	}
	
	public boolean attack(Room room, String cmd) throws SQLException, GameException {
		// The flag is set on every attack.
		this.inCombat = true;
		// Health is not clamped, so an enemy at 10 hit for 4 drops to 6, and one at 3 hit for 4
		// drops to -1, which enemyResponse treats as killed.
		enemy.updateHealth(enemy.getHealth() - player.getDamage());
		enemyResponse(enemy);
		return true;
	}
	
	public void dodge(Room room) throws SQLException {
	}	
	
	public void enemyResponse(Enemy enemy) {
			// For example, an enemy left at 6 with attack 5 takes a player at 20 down to 15, and
			// that value is saved before the message is shown.
			if (enemy.getHealth() > 0) { // if the enemy survives damage
				int pHealth = player.getHealth();
				pHealth -= enemy.getAttack();
				player.updateHealth(pHealth);
				pDAO.update(this.player);
				gView.updateScene("Enemy dealt " + enemy.getAttack() + " Damage!");
			} else {
				// Exactly one of the two kill counters is set, because isBoss is checked both
				// ways.
				if(enemy.isBoss()) {
					score.setBossesKilled(1);
					this.player.getScore().setBossesKilled(1);
				}
				if(!enemy.isBoss()) {
					score.setEnemiesKilled(1);
					this.player.getScore().setEnemiesKilled(1);
				}
				gView.updateScene("You have killed the " + enemy.getName() + "!");
			}
			
		}
	
	//If the command is abandon
	public boolean exitCombat() {
		// Only clears the flag; the caller must drop this object itself to end the fight.
		this.inCombat = false;
		return false;
	}
	
	public void onPlayerDeath(String cmd) {
		
	}

	@Override
	public void handle(Event event) {
		
	}
}
