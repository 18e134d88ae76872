package controller.entity;

import customExceptions.GameException;

import java.util.Random;

/**
 * Holds only a nickname; it must be set through setNickname before getNickName is read.
 */
public class Companion {

    private String nickname;

    // Setting the nickname of the companion (usually the dog)
    protected void setNickname(String nickname) {
        this.nickname = nickname;
    }

    // Getting the nickname of the companion (usually the dog)
    public String getNickName() throws GameException {
        // Throws until setNickname has stored a non-null name.
        if(nickname == null) {
            throw new GameException("What was your dog's name?");
        }
        return nickname;
    }

    // Checking for enemy weaknesses, succeeds on a roll of 7 or higher out of 10
    public boolean checkForWeakness() {
        Random rand = new Random();
        // nextInt(10) + 1 gives 1 to 10, so rolls 7 through 10 succeed: a 4 in 10 chance.
        int roll = rand.nextInt(10) + 1;
        if(roll >= 7) {
            return true;
        }
        return false;
    }

}
