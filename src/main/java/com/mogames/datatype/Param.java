package com.mogames.datatype;

import com.cyleno.net.NotFoundParamIDException;

import java.util.Hashtable;

/**
 * Reads values of a parameter table kept under Integer ids.
 */
public class Param{
	public static Object get(Hashtable h,int id) throws NotFoundParamIDException{
		// A Hashtable holds no null values, so null here always means the id is absent.
		Object res=h.get(new Integer(id));
		if(res==null) throw new NotFoundParamIDException(id);
		return res;
	}
	
	/**
	 * The int value of a Byte, Short or Integer.
	 */
	public static int getInt(Hashtable h,int id) throws NotFoundParamIDException{
		Object res=get(h,id);
		// Byte and Short keep their sign, so Byte -1 gives -1. Any other type throws
		// ClassCastException.
		if(res instanceof Byte) return ((Byte)res).byteValue();
		if(res instanceof Short) return ((Short)res).shortValue();
		return ((Integer)res).intValue();
	}
}
