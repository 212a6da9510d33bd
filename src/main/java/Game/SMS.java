package Game;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * класс для отправки сообщения
 */
public class SMS{
	public int GameMoney;
	public String RealMoney;
	public String Number;
	public String Key;
	public String Text;
	/**
	 * Stays -1 until the send thread finishes, then becomes 0 or 1, so callers poll it after Send.
	 */
	public volatile int ResultSend = -1;//результат работы(0-успешно отправлений, 1-ошибка)
	/**
	 *  конструктор
	 */
	public SMS(int GameMoney, String RealMoney, String Number, String Key, String Text){
		this.GameMoney = GameMoney;
		this.RealMoney = RealMoney; 
		this.Number = Number; 
		this.Key = Key;//ключ
		this.Text = Text;
	}
	/**
	 * послать сообщение в отдельном потоке. Результат записывается в ResultSend,
	 * его надо опрашивать.
	 */
	public void Send(){
		ResultSend = -1;// сброс результата
		Thread th=new Thread(new Runnable(){
		public void run(){
			int res = 0;//результат
			MessageConnection conn = null;
			try{
				conn = (MessageConnection)Connector.open("sms://"+Number);
				TextMessage text = (TextMessage)conn.newMessage(MessageConnection.TEXT_MESSAGE);
				// The payload is the key and text joined by one space.
				text.setPayloadText(Key+" "+Text);
				conn.send(text);
				conn.close();
			}
			catch(Exception e){
				res = 1;
			}
			finally{
				// The connection may be closed a second time here after a success; errors from
				// that close are ignored.
				if(conn != null)try{
					conn.close();
				}
				catch(Exception e){
				}
			}
			// записываем результат
			if(res != 0){
				ResultSend = 1;
			}
			else{
				ResultSend = 0;
			}				
		}
		});
		th.start();
	}
}
