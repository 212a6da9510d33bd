package com.cyleno.net;

/**
 * A parameter table has no value under the id asked for.
 */
public class NotFoundParamIDException extends Exception{
	public NotFoundParamIDException(int id){
		// For example "param id 7 not found".
		super("param id "+id+" not found");
	}
}
