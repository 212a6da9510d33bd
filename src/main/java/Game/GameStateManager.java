/*
 * Keeps a stack of screen states for the game as a lazily created singleton. All entries live in
 * one Vector that starts with five reusable GameState slots. Used states fill the front, and
 * StateFreeCount counts the spare slots at the back, so the top index is size minus StateFreeCount
 * minus one. push fills the first spare slot or appends a new one, pop clears the top, and set
 * collapses the stack to one base state. firstState, lastState, nextState and priorState walk the
 * Vector with a shared cursor.
 */
package Game;

import java.util.Vector;

public class GameStateManager {
	
	/**
	 * State ids. GST_EMPTY marks a spare slot, and push and set ignore it and return null.
	 */
	static final int GST_EMPTY					=0;
	static final int GST_LOGO1					=1;
	static final int GST_LOGO2					=2;
	static final int GST_LOGO3					=3;
	static final int GST_LOGIN					=4;
	static final int GST_REGISTR1				=5;
	static final int GST_REGISTR2				=6;
	static final int GST_INVENTAR				=7;
	static final int GST_LOCATION				=8;
	static final int GST_CHAT					=9;
	static final int GST_CHATUSERS				=10;
	static final int GST_SHOP					=11;
	static final int GST_SECONDHAND				=12;
	static final int GST_QUESTS					=13;
	static final int GST_BEASTS					=14;
	static final int GST_BATTLE					=15;
	static final int GST_LOCATELIST				=16;
	static final int GST_PERSSTATS				=17;
	static final int GST_ARENA					=18;
	static final int GST_CREATEBATTLE			=19;
	static final int GST_BATTLEWAIT				=20;
	static final int GST_SETTINGS				=21;
	static final int GST_BATTLE_LOCAL			=22;
	static final int GST_SUPER_PUNCH			=23;
	static final int GST_SMS					=24;
	static final int GST_MAILS					=25;
	static final int GST_UPDATE					=26;
	static final int GST_USERS_LIST				=27;
	
	/**
	 * Mutable record that is reused in place. Slots are overwritten through Set rather than
	 * replaced, so a reference handed out earlier changes when its slot is reused. The overloads
	 * without flags leave both flags false.
	 */
	public class GameState{
		public int 		State;
		public boolean	ShowMenu;
		public boolean	ShowDialog;
		
		public GameState(int State,boolean ShowMenu,boolean ShowDialog){
			this.State		=State;
			this.ShowMenu	=ShowMenu;
			this.ShowDialog	=ShowDialog;
		}
		
		public GameState(int State){
			this.State		=State;
			this.ShowMenu	=false;
			this.ShowDialog	=false;
		}
		
		public GameState(){
			this.State		=GST_EMPTY;
			this.ShowMenu	=false;
			this.ShowDialog	=false;
		}
		
		public void Set(int State,boolean ShowMenu,boolean ShowDialog){
			this.State		=State;
			this.ShowMenu	=ShowMenu;
			this.ShowDialog	=ShowDialog;
		}
		
		public void Set(int State){
			this.State		=State;
			this.ShowMenu	=false;
			this.ShowDialog	=false;
		}
		
		public void Set(){
			this.State		=GST_EMPTY;
			this.ShowMenu	=false;
			this.ShowDialog	=false;
		}
	}
	
	/**
	 * Used states occupy indices 0 to size-StateFreeCount-1, and later slots are spares.
	 */
	private Vector StateSeq=null;
	private static GameStateManager curStateManager=null;
	/**
	 * Number of trailing spare slots. It starts at 5 to match the slots the constructor creates.
	 */
	private int StateFreeCount=5;
	/**
	 * Cursor shared by the four walking methods; firstState and lastState reset it.
	 */
	private int curStateInSeq=0;
	
	private GameStateManager(){
		StateSeq=new Vector(StateFreeCount);
		for(int i=0;i<StateFreeCount;i++) 
			StateSeq.addElement(new GameState());
	}
	
	/**
	 * Creates the single instance on first use. After close, the next call builds a fresh one with
	 * five empty slots.
	 */
	public static GameStateManager getInstance(){
		if(curStateManager==null) 
			curStateManager=new GameStateManager();
		
		return curStateManager;
	}
	
	/**
	 * With five slots and two free, the new state goes to index 5-2=3 and the free count drops to
	 * 1. With none free, the Vector grows by one.
	 */
	public GameState push(int statID,boolean ShowMenu,boolean ShowDialog){
		GameState res=null;
		
		if(statID!=GST_EMPTY){
			if(StateFreeCount>0){
				res=(GameState)StateSeq.elementAt(StateSeq.size()-StateFreeCount);
				res.Set(statID,ShowMenu,ShowDialog);
				StateFreeCount--;
			}
			else{
				res=new GameState(statID,ShowMenu,ShowDialog);
				StateSeq.addElement(res);
			}
		}
		
		return res;
	}
	
	public GameState push(int statID){
		GameState res=null;
		
		if(statID!=GST_EMPTY){
			if(StateFreeCount>0){
				res=(GameState)StateSeq.elementAt(StateSeq.size()-StateFreeCount);
				res.Set(statID);
				StateFreeCount--;
			}
			else{
				res=new GameState(statID);
				StateSeq.addElement(res);
			}
		}
		
		return res;
	}
	
	/**
	 * Makes statID the only used state, at index 0, and marks every other slot as spare. Unlike
	 * set(int), it leaves the contents of those slots as they were. If the Vector is empty, a new
	 * slot is appended.
	 */
	public GameState set(int statID,boolean ShowMenu,boolean ShowDialog){
		GameState res=null;
		
		if(statID!=GST_EMPTY){
			if(StateSeq.size()==0){
				StateFreeCount=0;
				res=new GameState(statID,ShowMenu,ShowDialog);
				StateSeq.addElement(res);
			}
			else{
				res=(GameState)StateSeq.elementAt(0);
				res.Set(statID,ShowMenu,ShowDialog);
				StateFreeCount=StateSeq.size()-1;
			}
		}
		
		return res;
	}
	
	public GameState set(int statID){
		GameState res=null;
		GameState gs=null;
		
		if(statID!=GST_EMPTY){
			if(StateSeq.size()==0){
				StateFreeCount=0;
				res=new GameState(statID);
				StateSeq.addElement(res);
			}
			else{
				res=(GameState)StateSeq.elementAt(0);
				res.Set(statID);
				// Spare slots are reset to GST_EMPTY, so later walks see them as empty.
				for(int i=1;i<StateSeq.size();i++){
					gs=(GameState)StateSeq.elementAt(i);
					gs.Set();
				}
				StateFreeCount=StateSeq.size()-1;
			}
		}
		
		return res;
	}
	
	/**
	 * Returns the new top after removal, or null if fewer than two states are used, so the base
	 * state is never popped. With size 5 and free 2, lastUsed is 2: index 2 is cleared, index 1 is
	 * returned and free becomes 3.
	 */
	public GameState pop(){
		GameState res=null;
		
		if(StateSeq.size()>0){
			int lastUsed=StateSeq.size()-StateFreeCount-1;
			if(lastUsed>0){
				GameState gs=(GameState)StateSeq.elementAt(lastUsed);
				gs.Set();
				
				res=(GameState)StateSeq.elementAt(lastUsed-1);
				
				StateFreeCount++;
			}
		}
		
		return res;
	}

	/**
	 * Empties the Vector and drops the singleton reference, so getInstance builds a new manager
	 * afterwards.
	 */
	public void close(){
		clear();
		curStateManager=null;
	}
	
	private void clear(){
		if(StateSeq!=null) 
			StateSeq.removeAllElements();
	}
	
	/**
	 * Returns index 0 even when it is a spare slot holding GST_EMPTY.
	 */
	public GameState firstState(){
		GameState gs=null;
		
		curStateInSeq=0;
		if(StateSeq.size()>0){
			gs=(GameState)StateSeq.elementAt(0);
			return gs;
		}
		
		return null;
	}
	
	/**
	 * Puts the cursor on the top used state. With no used states, it returns null and leaves the
	 * cursor at 0.
	 */
	public GameState lastState(){
		GameState gs=null;
		
		curStateInSeq=0;
		if(StateSeq.size()>0){
			int lastUsed=StateSeq.size()-StateFreeCount-1;
			if(lastUsed>=0){
				gs=(GameState)StateSeq.elementAt(lastUsed);
				curStateInSeq=lastUsed;
			}
			return gs;
		}
		
		return null;
	}
	
	/**
	 * Steps through the whole Vector, spare slots included, and returns null once past the end.
	 * The cursor keeps growing after that.
	 */
	public GameState nextState(){
		GameState gs=null;
		
		curStateInSeq++;
		if(curStateInSeq<StateSeq.size()){
			gs=(GameState)StateSeq.elementAt(curStateInSeq);
			return gs;
		}
		
		return null;
	}
	
	/**
	 * Returns null once the cursor passes below index 0. The cursor stays negative until
	 * firstState or lastState resets it.
	 */
	public GameState priorState(){
		GameState gs=null;
		
		curStateInSeq--;
		if(curStateInSeq>=0){
			gs=(GameState)StateSeq.elementAt(curStateInSeq);
			return gs;
		}
		
		return null;
	}
}
