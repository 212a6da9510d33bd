/*
 * Holds one location's id, type, name and description, built from values or from a parameter
 * table.
 */
package Game;

import com.cyleno.net.NotFoundParamIDException;
import com.mogames.datatype.Param;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class Locate {
	
	int id;
	int	Type;
	String Name;
	String Description;
	Image Image;
	
	public Locate(int id, int Type, String Name, String Description) {
		this.id=id;
		this.Type=Type;
		this.Name=Name;
		this.Description=Description;
	}
	
	/**
	 * Reads param ids 0 to 3. A missing id stops the reading, and later fields keep their
	 * defaults. Neither constructor sets Image.
	 */
	public Locate(Hashtable h) {
		try{
			id			=(Integer)	Param.get(h,0);
			Type		=((Short)	Param.get(h,1)).shortValue();
			Name		=(String)	Param.get(h,2);
			Description	=(String)	Param.get(h,3);
		}
		catch (NotFoundParamIDException ne) {
			System.out.println("ClothesItem = "+ne);
		}
	}
}
