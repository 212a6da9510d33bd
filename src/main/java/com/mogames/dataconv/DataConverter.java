package com.mogames.dataconv;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Ints as 4 bytes, high byte first; strings as DataOutputStream.writeUTF writes them. A stream
 * that ends early gives 0 or null.
 */
public class DataConverter{
	public static int intFromStream(InputStream is){
		try{
			// DataInputStream does not read ahead, so later reads from is go on where this one
			// stopped.
			return new DataInputStream(is).readInt();
		}
		catch(IOException e){
			return 0;
		}
	}
	
	public static String stringFromStream(InputStream is){
		try{
			return new DataInputStream(is).readUTF();
		}
		catch(IOException e){
			return null;
		}
	}
	
	public static int intFromBytes(byte[] b,int off){
		// Bytes 00 00 01 02 give 258.
		return (b[off]&0xFF)<<24|(b[off+1]&0xFF)<<16|(b[off+2]&0xFF)<<8|(b[off+3]&0xFF);
	}
	
	public static byte[] bytesFromInt(int v){
		// The inverse of intFromBytes; each cast keeps the low 8 bits.
		return new byte[]{(byte)(v>>24),(byte)(v>>16),(byte)(v>>8),(byte)v};
	}
}
