/*
 * Holds one quest's id, type, name, description and expiry time, all stored unchanged by its
 * constructor.
 */
package Game;

public class Quest {
		//quest struct
		int id;
		int Type;
		String Name;
		String Description;
		String ExpiredTime;
		public Quest(int id,int Type, String Name, String Description, String ExpiredTime) {
		this.id=id;
		this.Type=Type;
		this.Name=Name;
		this.Description=Description;
		this.ExpiredTime=ExpiredTime;
		}

}
