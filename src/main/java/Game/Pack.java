package Game;

import com.mogames.dataconv.DataConverter;

import java.io.InputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * класс для представления пака ресурсов и определения его версии
 */
public class Pack{
	/**id пака*/
	int id;
	/**Версия*/
	int ver;
	/**Название*/
	String name;
	/**Тип*/
	String type;
	/**флаг того, что текущая информация взята с RMS*/
	boolean inRMS;
	public Pack(){}
	/**
	 * Конструктор простой информации пака без содержимого
	 * @param id
	 * @param ver
	 * @param name
	 * @param type
	 */
	public Pack(int id, int ver, String name, String type){
		this.id = id;
		this.ver = ver;
		this.name = name;
		this.type = type;
		inRMS = false;
	}
	/**
	 * Конструктор пака, читающий информацию из потока
	 * @param is
	 */
	public Pack(InputStream is){
		id = DataConverter.intFromStream(is);
		ver = DataConverter.intFromStream(is);
		name = DataConverter.stringFromStream(is);
		type = DataConverter.stringFromStream(is);
		inRMS = false;
	}
	
	/**
	 * проверить рекорд в RMS
	 */
	public void checkRmsVersion(String rmsPrefix){
		String names[] =  RecordStore.listRecordStores();//список всех рекордсторов
		if(names != null)for(int i=0;i<names.length;i++){
			if(names[i].equals(rmsPrefix+name)){
				try{
					RecordStore rms = RecordStore.openRecordStore(names[i], false);
					int rmsVer;
					try{
						byte res[] = rms.getRecord(1);
						rmsVer = DataConverter.intFromBytes(res, 0);
					}
					finally{
						rms.closeRecordStore();
					}
					if(rmsVer <= ver){
						RecordStore.deleteRecordStore(names[i]);
					}
					else{
						ver = rmsVer;
						inRMS = true;
					}
					break;					
				}
				catch(Exception e){
					System.out.println("Pack.checkRms: "+e);
				}
				// Whatever the outcome, the search ends at the first store whose name matches.
				break;
			}
		}
	}
	
	/**
	 * сохранить новую версию прямо в RMS
	 * @param rmsPrefix
	 * @param data
	 */
	public void saveInRms(String rmsPrefix, byte[] data, int off, int len){
		try{
			try{
				RecordStore.deleteRecordStore(rmsPrefix+name);
			}
			catch(RecordStoreNotFoundException e){
			}
			RecordStore rms = RecordStore.openRecordStore(rmsPrefix+name, true);
			try{
				rms.addRecord(DataConverter.bytesFromInt(ver), 0, 4);
				rms.addRecord(data, off, len);
			}
			finally{
				rms.closeRecordStore();
			}
			inRMS = true;
		}
		catch(Exception e){
			try{
				RecordStore.deleteRecordStore(rmsPrefix+name);
			}
			catch(Exception e1){
			}
			System.out.println("Pack.checkRms: "+e);
		}
	}
	
	/**
	 * сохранить новую версию прямо в RMS
	 * @param rmsPrefix
	 * @param data
	 */
	public void saveInRms(String rmsPrefix, byte[] data){
		saveInRms(rmsPrefix, data, 0, data.length);
	}
}
