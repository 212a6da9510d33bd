/*
 * Describes one game item, built either from explicit values or from a parameter table, and
 * classifies its type code as wearable or not.
 */
package Game;

import com.cyleno.net.NotFoundParamIDException;
import com.mogames.datatype.Param;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class InventoryItem {
	public static final int TYPE_BREASTPLATE=1;
	public static final int TYPE_HELMET		=2;
	public static final int TYPE_LEGED		=3;
	public static final int TYPE_BOOT		=4;
	public static final int TYPE_SHOULDERS	=5;
	public static final int TYPE_ARMED		=6;
	public static final int TYPE_SWORD		=7;
	public static final int TYPE_SHIELD		=8;
	public static final int TYPE_ELIXIR		=9;
	public static final int TYPE_GIFT		=10;
	public static final int TYPE_REWARD		=11;
	
	int idGlobal;
	int idInType;
	int	idInInventar;
	int idInShop;
	int	type;
	byte curHealth; 
	byte maxHealth;
	String name;
	Image image;
	String description;
	int price; 
	int secondPrice; 
	int count;
	boolean isDressed=false;
	int level;
	
	/**
	 * count starts at 1. Health, prices and isDressed keep their defaults of 0 and false.
	 */
	public InventoryItem(int idGlobal, int idInType, int Type,int idInInventar, String Name, String Description,	Image Image, int level) {
		this.idGlobal=idGlobal;
		this.idInType=idInType;
		this.type=Type;
		this.name=Name;
		this.description=Description;
		this.image=Image;
		this.idInInventar=idInInventar;
		this.level=level;
		count=1;
	}
	
	/**
	 * Reads param ids 0 to 10 in order. If one is missing, the exception stops the reading: fields
	 * after it keep their defaults (0, null, false) while earlier ones stay set. Each cast must
	 * match the type stored in the table.
	 */
	public InventoryItem(Hashtable h) {
		try{
			idGlobal		=(Integer)	Param.get(h,0);
			// type is stored as a Byte and idInType as a Short, so the table holds them in those
			// narrower ranges.
			type			=((Byte)	Param.get(h,1)).byteValue();
			idInType		=((Short)	Param.get(h,2)).shortValue();
			name			=(String)	Param.get(h,3);
			description		=(String)	Param.get(h,4);
			curHealth		=(Byte)		Param.get(h,5);
			maxHealth		=(Byte)		Param.get(h,6);
			idInInventar	=(Integer)	Param.get(h,7);
			price			=(Integer)	Param.get(h,8);
			isDressed		=(Boolean)	Param.get(h,9);
			level			=Param.getInt(h,10);
		}
		catch (NotFoundParamIDException ne) {
			System.out.println("ClothesItem = "+ne);
		}
		image = null;
		count=1;
	}
	
	public int getPrice() {
		return price;
	}
	
	public int getSecondPrice() {
		return secondPrice;
	}
	
	public boolean isDressed() {
		return isDressed;
	}
	
	/**
	 * True only for type codes 1 to 8. Elixirs, gifts, rewards and unknown codes give false.
	 */
	public boolean isDressable() {
		if (type==TYPE_BREASTPLATE || type==TYPE_HELMET || type==TYPE_LEGED
			|| type==TYPE_BOOT || type==TYPE_SHOULDERS || type==TYPE_ARMED 
			|| type==TYPE_SWORD	|| type==TYPE_SHIELD) {
				return true;
			}
			else
				return false;
	}

	/**
	 * Same check applied to a bare type code.
	 */
	public static boolean isDressable(int type) {
		if (type==TYPE_BREASTPLATE || type==TYPE_HELMET || type==TYPE_LEGED
			|| type==TYPE_BOOT || type==TYPE_SHOULDERS || type==TYPE_ARMED 
			|| type==TYPE_SWORD	|| type==TYPE_SHIELD) {
				return true;
			}
			else
				return false;
	}

}
