/*
 * Sets up MicroEmulator's default device once, with no window, and starts the game by building its
 * midlet. The helpers drive the canvas as a user would: they press keys by game action, fill in
 * the open form and confirm it, and wait for the display to change screens.
 */
package Game;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * MicroEmulator's device without a window, and the game started in it as the emulator starts it.
 */
class Host{
	/**
	 * init is synchronized and guarded by this flag, so the emulator is set up once for all tests
	 * in the JVM.
	 */
	static boolean ready=false;
	
	static synchronized void init(){
		if(ready) return;
		// Set before any emulator class can load AWT.
		System.setProperty("java.awt.headless","true");
		EmulatorContext context=new EmulatorContext(){
			DisplayComponent display=new NoUiDisplayComponent();
			InputMethod input=new J2SEInputMethod();
			DeviceDisplay deviceDisplay=new J2SEDeviceDisplay(this);
			FontManager fonts=new J2SEFontManager();
			public DisplayComponent getDisplayComponent(){ return display; }
			public InputMethod getDeviceInputMethod(){ return input; }
			public DeviceDisplay getDeviceDisplay(){ return deviceDisplay; }
			public FontManager getDeviceFontManager(){ return fonts; }
			// Resources such as text.txt are read from the test classpath.
			public InputStream getResourceAsStream(String name){ return Host.class.getResourceAsStream(name); }
			public boolean platformRequest(String url){ return false; }
		};
		List args=new ArrayList();
		// Record stores are kept in memory, so tests write no files.
		args.add("--rms");
		args.add("memory");
		new Common(context).initParams(args,new DeviceEntry("Default device",null,
				"org/microemu/device/default/device.xml",true,false),J2SEDevice.class);
		ready=true;
	}
	
	static Game_2 start(){
		init();
		// The canvas is the midlet's main_game, and GameTest expects it to be running already.
		return new GameMidlet().main_game;
	}
	
	static void press(Game_2 game,int gameAction){
		// getKeyCode maps the action to a device key, and keyPressed maps it back with
		// getGameAction.
		game.keyPressed(game.getKeyCode(gameAction));
	}
	
	/**
	 * Types the text into the open form and presses OK.
	 */
	static void type(Game_2 game,String text){
		game.midlet.txtField.setString(text);
		game.commandAction(game.cmdOk,game.midlet.form);
	}
	
	/**
	 * The display changes screens on its own thread.
	 */
	static boolean shows(Game_2 game,Object screen) throws InterruptedException{
		// Waits up to 40 times 25 ms, about one second.
		for(int i=0;i<40 && game.midlet.display.getCurrent()!=screen;i++) Thread.sleep(25);
		return game.midlet.display.getCurrent()==screen;
	}
	
	static Game_2 login(String nick){
		Game_2 game=start();
		// FIRE on the login screen opens the nick form that type then confirms.
		press(game,Canvas.FIRE);
		type(game,nick);
		return game;
	}
}
