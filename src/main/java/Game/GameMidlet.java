/*
 * MIDlet entry point that starts the game from its constructor: it gets the Display, creates a
 * Game_2 with this MIDlet, makes it current and calls start. startApp, pauseApp and destroyApp
 * stay empty. quit calls the game's stop before notifyDestroyed.
 */
package Game;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class GameMidlet
        extends MIDlet
{

    Display display = null;
    Game_2 main_game = null;

    public GameMidlet()
    {
        this.display = Display.getDisplay(this);
        main_game = new Game_2(this);
        display.setCurrent(main_game);
        main_game.start();
    }

    public void startApp()
    {
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }

    Form form;
    TextField txtField;
    int fieldType;

    public void quit()
    {
        main_game.stop();
        this.notifyDestroyed();
    }
}
