/*
 * Stand-in for the phone's SMS device: replaces MicroEmulator's sms:// connection, which makes no
 * message. It makes a text message for the connection's address and send() writes the address and
 * the payload on standard output. It only sends.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection{
	String address;
	
	public javax.microedition.io.Connection open(String name) throws IOException{
		Connection conn=new Connection();
		conn.address=name;
		return conn;
	}
	
	public Message newMessage(String type){
		return newMessage(type,address);
	}
	
	/**
	 * Always builds a text message, whatever type is asked; the messaging API gives a binary
	 * message for the binary type.
	 */
	public Message newMessage(String type,String address){
		Text msg=new Text();
		msg.setAddress(address);
		return msg;
	}
	
	public int numberOfSegments(Message msg){
		return 1;
	}
	
	public Message receive() throws IOException{
		throw new IOException("no incoming messages");
	}
	
	/**
	 * Refuses an address with no number, as a phone does.
	 */
	public void send(Message msg) throws IOException{
		String number=msg.getAddress().substring("sms://".length());
		if(number.indexOf(':')>=0) number=number.substring(0,number.indexOf(':'));
		if(number.length()==0) throw new IOException("no number in "+msg.getAddress());
		System.out.println("SMS to "+number+": "+((TextMessage)msg).getPayloadText());
	}
	
	public void setMessageListener(MessageListener listener){
	}
	
	public void close(){
	}
	
	static class Text implements TextMessage{
		String address;
		String payload;
		
		public String getAddress(){
			return address;
		}
		
		public void setAddress(String address){
			this.address=address;
		}
		
		public Date getTimestamp(){
			return null;
		}
		
		public String getPayloadText(){
			return payload;
		}
		
		public void setPayloadText(String payload){
			this.payload=payload;
		}
	}
}
