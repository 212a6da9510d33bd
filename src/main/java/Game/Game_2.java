/*
 * Canvas that runs a small phone game. The constructor loads captions and the SMS tariff from
 * resources, builds the commands and the main menu, and sets the login state as the bottom of
 * GameStateManager. start() builds the chat, loads smileys, the animated figure and the music,
 * then starts a thread that repaints every 50 ms until stop() clears running. keyPressed,
 * commandAction and paint all act on the state on top of the manager. OpenForm and commandAction
 * share the midlet's form, text field and fieldType, which is how a confirmed form reaches
 * FieldEntered.
 */
package Game;

import com.cyleno.animations.AnimationComplexPicture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * The game's canvas: the state on top of GameStateManager picks the screen that is drawn and gets
 * the keys.
 */
public class Game_2 extends Canvas implements Runnable, CommandListener{
	/**
	 * Form kinds stored in midlet.fieldType, so FieldEntered knows what the confirmed text is for.
	 */
	static final int FIELD_NICK		=1;
	static final int FIELD_MESSAGE	=2;
	static final int FIELD_PRIVATE	=3;
	/**
	 * Menu id that keyPressed turns into quitting instead of pushing it as a state; every other
	 * menu id is a GameStateManager state.
	 */
	static final int MENU_EXIT		=100;
	static final int MUSIC_ID		=1;
	
	GameMidlet midlet;
	GameStateManager gsm=GameStateManager.getInstance();
	Menu menu=new Menu(5);
	Warrior player=null;
	Chat chat=null;
	AnimationComplexPicture figure=null;
	/**
	 * Time the last menu screen was opened; the stats screen measures the figure's animation time
	 * from it, so the animation restarts on each visit.
	 */
	long persStart=0;
	MIDIPlayer midi=null;
	boolean soundOn=true;
	int soundLevel=100;
	/**
	 * 0 is the sound on/off row and 1 the volume row; up and down flip it with 1-settingsRow.
	 */
	int settingsRow=0;
	/**
	 * Null until Send is used on the SMS screen; paint shows a result only when it is set, and
	 * opening any screen from the menu clears it.
	 */
	SMS sms=null;
	String smsNumber;
	String smsKey;
	int smsMoney;
	String smsPrice;
	/**
	 * Second line of the login screen; null leaves that line empty.
	 */
	String loginError=null;
	/**
	 * Volatile because stop() writes it from another thread while run() reads it in its loop.
	 */
	volatile boolean running=false;
	Font fontSmall=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
	Font fontSmallNormal=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	Command cmdOk;
	Command cmdCancel;
	Command cmdBack;
	Command cmdUsers;
	Command cmdSend;
	
	public Game_2(GameMidlet midlet){
		this.midlet=midlet;
		// If text.txt or sms.txt is missing, the IOException is only printed and the captions and
		// tariff keep their earlier values. sms.txt holds the number, the key, the money as an
		// integer, and the price, in that order.
		try{
			LoadText();
			String[] tariff=ReadLines("/sms.txt");
			smsNumber=tariff[0];
			smsKey=tariff[1];
			smsMoney=Integer.parseInt(tariff[2]);
			smsPrice=tariff[3];
		}
		catch(IOException e){
			System.out.println("Load text: "+e);
		}
		cmdOk=new Command(GameText.STR_TOOLBAR_OK,Command.OK,1);
		cmdCancel=new Command(GameText.STR_TOOLBAR_CANCEL,Command.CANCEL,2);
		cmdBack=new Command(GameText.STR_TOOLBAR_BACK,Command.BACK,1);
		cmdUsers=new Command(GameText.STR_TOOLBAR_USERS,Command.SCREEN,2);
		cmdSend=new Command(GameText.STR_TOOLBAR_SEND,Command.SCREEN,2);
		setCommandListener(this);
		menu.addItem(GameStateManager.GST_CHAT,GameText.STR_TOOLBAR_CHAT);
		menu.addItem(GameStateManager.GST_PERSSTATS,GameText.STR_TOOLBAR_PARAMS);
		menu.addItem(GameStateManager.GST_SETTINGS,GameText.STR_TOOLBAR_SETTINGS);
		menu.addItem(GameStateManager.GST_SMS,GameText.STR_TOOLBAR_SMS);
		menu.addItem(MENU_EXIT,GameText.STR_TOOLBAR_EXIT);
		// Login is set rather than pushed, so it becomes the bottom state and shows no Back
		// command.
		gsm.set(GameStateManager.GST_LOGIN);
	}
	
	/**
	 * One caption a line, in the order of the screens that show them.
	 */
	void LoadText() throws IOException{
		// Each s[i++] takes the next line, so moving one of these assignments gives the captions
		// below it the wrong lines.
		String[] s=ReadLines("/text.txt");
		int i=0;
		GameText.STR_TOOLBAR_OK				=s[i++];
		GameText.STR_TOOLBAR_CANCEL			=s[i++];
		GameText.STR_TOOLBAR_BACK			=s[i++];
		GameText.STR_TOOLBAR_EXIT			=s[i++];
		GameText.STR_TOOLBAR_LOGIN			=s[i++];
		GameText.STR_TOOLBAR_NAME			=s[i++];
		GameText.STR_LOGIN_ERROR1			=s[i++];
		GameText.STR_TOOLBAR_CHAT			=s[i++];
		GameText.STR_TOOLBAR_MESSAGE		=s[i++];
		GameText.STR_TOOLBAR_MESSAGEFOR		=s[i++];
		GameText.STR_TOOLBAR_USERS			=s[i++];
		GameText.STR_TOOLBAR_PARAMS			=s[i++];
		GameText.STR_TOOLBAR_LEVEL			=s[i++];
		GameText.STR_TOOLBAR_SETTINGS		=s[i++];
		GameText.STR_SETTINGS_SOUNDENABLE	=s[i++];
		GameText.STR_SETTINGS_SOUNDLEVEL	=s[i++];
		GameText.STR_SETTINGS_ENABLE		=s[i++];
		GameText.STR_SETTINGS_DISABLE		=s[i++];
		GameText.STR_TOOLBAR_SMS			=s[i++];
		GameText.STR_TOOLBAR_SEND			=s[i++];
		GameText.STR_SMS_QUEST				=s[i++];
		GameText.STR_SMS_OK					=s[i++];
		GameText.STR_SMS_ERROR				=s[i++];
	}
	
	static byte[] ReadBytes(String name) throws IOException{
		InputStream is=Game_2.class.getResourceAsStream(name);
		// Turns a missing resource into an IOException instead of a null stream.
		if(is==null) throw new IOException("no resource "+name);
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		int b;
		while((b=is.read())!=-1) bos.write(b);
		is.close();
		return bos.toByteArray();
	}
	
	static String[] ReadLines(String name) throws IOException{
		// Splits on '\n' only, so a '\r' before it stays in the line. For example, "a\n\nb\n"
		// gives "a", "" and "b", and empty text gives no lines.
		String text=new String(ReadBytes(name),"UTF-8");
		Vector lines=new Vector();
		int start=0;
		for(int end=text.indexOf('\n');end>=0;end=text.indexOf('\n',start)){
			lines.addElement(text.substring(start,end));
			start=end+1;
		}
		// Keeps a last line that has no newline after it.
		if(start<text.length()) lines.addElement(text.substring(start));
		String[] res=new String[lines.size()];
		lines.copyInto(res);
		return res;
	}
	
	public void start(){
		chat=new Chat();
		chat.fontSmall=fontSmall;
		chat.fontSmallNormal=fontSmallNormal;
		chat.PageWidth=getWidth()-4;
		chat.ScreenW=getWidth();
		// One small-font line is left at the top of the screen for the chat header that paint
		// draws.
		chat.ScreenH=getHeight()-fontSmall.getHeight();
		midi=new MIDIPlayer();
		try{
			// The first image that fails to load skips the rest of this block, so figure can stay
			// null.
			chat.smilesList.AddWord(":)",0,Image.createImage("/smile1.png"));
			chat.smilesList.AddWord(":(",0,Image.createImage("/smile2.png"));
			figure=new AnimationComplexPicture(Image.createImage("/pers.png"),ReadBytes("/pers.cp"),1);
			figure.loadANM(ReadBytes("/pers.anm"));
			figure.loadANS(0,ReadBytes("/pers.ans"));
		}
		catch(IOException e){
			System.out.println("Load images: "+e);
		}
		midi.AddPlayer("/music.mid",MUSIC_ID);
		// Music is added even when sound is off, so ChangeSetting can start it later.
		if(soundOn) midi.Play(MUSIC_ID,0);
		// Set before the thread starts; otherwise run() could see false and return at once.
		running=true;
		new Thread(this).start();
	}
	
	public void stop(){
		// The repaint loop ends after its current sleep; the music is stopped before its player is
		// closed.
		running=false;
		midi.StopAll(0,false);
		midi.Close(MUSIC_ID);
		gsm.close();
	}
	
	public void run(){
		while(running){
			repaint();
			try{
				Thread.sleep(50);
			}
			catch(InterruptedException e){
			}
		}
	}
	
	/**
	 * Each call replaces the midlet's form and a 64-character field. It records fieldType so that
	 * OK in commandAction hands the text to FieldEntered with the right meaning.
	 */
	void OpenForm(String caption,int fieldType){
		midlet.form=new Form(caption);
		midlet.txtField=new TextField(null,"",64,TextField.ANY);
		midlet.fieldType=fieldType;
		midlet.form.append(midlet.txtField);
		midlet.form.addCommand(cmdOk);
		midlet.form.addCommand(cmdCancel);
		midlet.form.setCommandListener(this);
		midlet.display.setCurrent(midlet.form);
	}
	
	/**
	 * Back is shown on every screen above the bottom one.
	 */
	void UpdateCommands(){
		GameStateManager.GameState gs=gsm.lastState();
		if(gs==null) return;
		// Users and Send are removed first, so only the extra command of the current top state
		// remains.
		removeCommand(cmdUsers);
		removeCommand(cmdSend);
		if(gs==gsm.firstState()) removeCommand(cmdBack);
		else addCommand(cmdBack);
		if(gs.State==GameStateManager.GST_CHAT) addCommand(cmdUsers);
		if(gs.State==GameStateManager.GST_SMS) addCommand(cmdSend);
	}
	
	public void commandAction(Command c,Displayable d){
		// Runs before the display returns to the canvas, and may change the state itself. A
		// private message, for example, pops the users list.
		if(c==cmdOk) FieldEntered(midlet.txtField.getString());
		if(c==cmdOk || c==cmdCancel) midlet.display.setCurrent(this);
		else if(c==cmdBack) gsm.pop();
		else if(c==cmdUsers) gsm.push(GameStateManager.GST_CHATUSERS);
		else if(c==cmdSend) SendSMS();
		// Runs after every command, because any branch above may have pushed or popped a state.
		UpdateCommands();
	}
	
	void FieldEntered(String text){
		if(midlet.fieldType==FIELD_NICK){
			loginError=null;
			// An empty nick only sets the error; the state stays on login and player stays null.
			if(text.length()==0){
				loginError=GameText.STR_LOGIN_ERROR1;
				return;
			}
			player=new Warrior(1,text,1,false,false,false,1,0,0,0,0,0,0,0,0,0,100,100);
			chat.userID=player.id;
			chat.addUser(player.id,player.nik,player.level);
			// Replaces the login bottom state with the location, so Back never returns to login.
			gsm.set(GameStateManager.GST_LOCATION,true,false);
			menu.show(true);
		}
		else if(midlet.fieldType==FIELD_MESSAGE){
			// Empty messages are dropped. Type 0 to receiver 0 is a public message.
			if(text.length()>0) chat.addMessage(player.id,0,0,text);
		}
		else if(midlet.fieldType==FIELD_PRIVATE){
			// Type 1 to the user chosen in the users list is a private message. The pop runs even
			// for empty text and returns to the chat.
			if(text.length()>0) chat.addMessage(player.id,chat.SelectedUserData.id,1,text);
			gsm.pop();
		}
	}
	
	void SendSMS(){
		// A new SMS on each send, so the result paint shows is that of the latest attempt.
		sms=new SMS(smsMoney,smsPrice,smsNumber,smsKey,player.nik);
		sms.Send();
	}
	
	void ChangeSetting(int dir){
		// Row 0 ignores dir: left and right both toggle the sound.
		if(settingsRow==0){
			soundOn=!soundOn;
			if(soundOn) midi.Play(MUSIC_ID,0);
			else midi.StopAll(0,false);
		}
		else{
			// Steps of 10 clamped to 0..100. From 100, LEFT gives 100-10=90, and RIGHT gives 110,
			// which is clamped to 100.
			soundLevel=Math.max(0,Math.min(100,soundLevel+dir*10));
			midi.soundLevel=soundLevel;
			midi.VolumeAll(0,soundLevel);
		}
	}
	
	protected void keyPressed(int keyCode){
		GameStateManager.GameState gs=gsm.lastState();
		if(gs==null) return;
		int action=getGameAction(keyCode);
		// -1 for up or left, 1 for down or right, 0 for any other action.
		int dir=(action==UP || action==LEFT)?-1:(action==DOWN || action==RIGHT)?1:0;
		switch(gs.State){
			case GameStateManager.GST_LOGIN:
				if(action==FIRE) OpenForm(GameText.STR_TOOLBAR_NAME,FIELD_NICK);
				break;
			case GameStateManager.GST_LOCATION:
				if(action==UP) menu.priorItem();
				else if(action==DOWN) menu.nextItem();
				else if(action==FIRE){
					// Menu ids are state ids, so the chosen item is pushed as the next screen.
					int id=menu.click();
					if(id==MENU_EXIT){
						midlet.quit();
						// Returns before UpdateCommands because the game is quitting.
						return;
					}
					gsm.push(id);
					persStart=System.currentTimeMillis();
					sms=null;
				}
				break;
			case GameStateManager.GST_CHAT:
				// UP gives Scroll(-h), which raises PagePos by one line of the normal font and
				// shows earlier messages.
				if(action==UP || action==DOWN) chat.Scroll(dir*fontSmallNormal.getHeight());
				else if(action==FIRE) OpenForm(GameText.STR_TOOLBAR_MESSAGE,FIELD_MESSAGE);
				break;
			case GameStateManager.GST_CHATUSERS:
				if(action==UP || action==DOWN)
					chat.SelectedUserNum=Math.max(1,Math.min(chat.usersCount(),chat.SelectedUserNum+dir));
				else if(action==FIRE){
					// Fixes SelectedUserData before the caption reads its name and before
					// FieldEntered sends to its id.
					chat.lockUser();
					OpenForm(GameText.STR_TOOLBAR_MESSAGEFOR+" "+chat.SelectedUserData.Name,FIELD_PRIVATE);
				}
				break;
			case GameStateManager.GST_SETTINGS:
				if(action==UP || action==DOWN) settingsRow=1-settingsRow;
				else if(action==LEFT || action==RIGHT) ChangeSetting(dir);
				break;
			case GameStateManager.GST_SMS:
				if(action==FIRE) SendSMS();
				break;
		}
		UpdateCommands();
	}
	
	/**
	 * One row a line from x, the selected one highlighted; null rows stay empty.
	 */
	void DrawRows(Graphics g,int x,int y,String[] rows,int selected){
		// Rows are spaced by the bold small font, the font paint sets.
		int h=fontSmall.getHeight();
		for(int i=0;i<rows.length;i++){
			if(i==selected){
				g.setColor(0x3050A0);
				g.fillRect(0,y+i*h,getWidth(),h);
			}
			g.setColor(0xFFFFFF);
			if(rows[i]!=null) g.drawString(rows[i],x,y+i*h,Graphics.TOP|Graphics.LEFT);
		}
	}
	
	protected void paint(Graphics g){
		int w=getWidth();
		int h=getHeight();
		int top=fontSmall.getHeight();
		// The whole screen is cleared to black first, so an empty state stack shows a blank
		// screen.
		g.setClip(0,0,w,h);
		g.setColor(0);
		g.fillRect(0,0,w,h);
		g.setFont(fontSmall);
		GameStateManager.GameState gs=gsm.lastState();
		if(gs==null) return;
		switch(gs.State){
			case GameStateManager.GST_LOGIN:
				DrawRows(g,2,0,new String[]{GameText.STR_TOOLBAR_LOGIN,loginError},-1);
				break;
			case GameStateManager.GST_LOCATION:
				// The menu is drawn only while the location state asks for it.
				if(!gs.ShowMenu) break;
				String[] items=new String[menu.itemsCount()];
				for(int i=0;i<items.length;i++) items[i]=menu.itemText(i);
				DrawRows(g,2,0,items,menu.ItemIndex);
				break;
			case GameStateManager.GST_CHAT:
				DrawRows(g,2,0,new String[]{GameText.STR_TOOLBAR_CHAT},-1);
				chat.draw(g,2,top,fontSmall,fontSmallNormal);
				break;
			case GameStateManager.GST_CHATUSERS:
				String[] users=new String[chat.usersCount()];
				for(int i=0;i<users.length;i++){
					Chat.ChatUser cu=(Chat.ChatUser)chat.chatUsersList.elementAt(i);
					users[i]=cu.Name+" ["+cu.level+"]";
				}
				// Minus one because SelectedUserNum counts from 1 while rows count from 0.
				DrawRows(g,2,0,users,chat.SelectedUserNum-1);
				break;
			case GameStateManager.GST_PERSSTATS:
				// The figure is centred in the left quarter, and the stats go in the right half
				// below the top line.
				figure.Draw(g,0,System.currentTimeMillis()-persStart,w/4,h/2,Graphics.HCENTER|Graphics.VCENTER,0,true);
				DrawRows(g,w/2,top,new String[]{player.nik,GameText.STR_TOOLBAR_LEVEL+" "+player.level,
						player.healthCur+"/"+player.healthMax},-1);
				break;
			case GameStateManager.GST_SETTINGS:
				DrawRows(g,2,0,new String[]{
						GameText.STR_SETTINGS_SOUNDENABLE+": "+(soundOn?GameText.STR_SETTINGS_ENABLE:GameText.STR_SETTINGS_DISABLE),
						GameText.STR_SETTINGS_SOUNDLEVEL+": "+soundLevel},settingsRow);
				break;
			case GameStateManager.GST_SMS:
				String result=null;
				// ResultSend 0 shows success and 1 shows the error; before a send, or for any
				// other value, the third row stays empty.
				if(sms!=null && sms.ResultSend==0) result=GameText.STR_SMS_OK;
				if(sms!=null && sms.ResultSend==1) result=GameText.STR_SMS_ERROR;
				DrawRows(g,2,0,new String[]{GameText.STR_SMS_QUEST,smsMoney+" / "+smsPrice,result},-1);
				break;
		}
	}
}
