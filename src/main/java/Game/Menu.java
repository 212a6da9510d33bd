package Game;

import java.util.Vector;

/**
 * Класс меню для кнопок основного меню
 */
public class Menu{
	public Vector items = null;// массив пунктов меню
	public int ItemIndex = -1;// индекс выделенного пункта меню
	public boolean Active = false;//флаг активности меню
	public int visibleItemsCount = 0;//количество видимых пунктов меню
	/**
	 * конструктор, count - начальная вместимость массива пунктов
	 */
	public Menu(int count){
		items = new Vector(count);
	}
	/**
	 * добавить пункт в меню
	 */
	public void addItem(int id, String text){
		items.addElement(new MenuItem(id, text));
		// An item added this way starts visible, so it always counts.
		visibleItemsCount++;
	}
	/**
	 * добавить пункт в меню
	 */
	public void addItem(MenuItem mi){
		items.addElement(mi);
		// Only visible items count, so a hidden item added here is left out until setItemVisible
		// shows it.
		if(mi.visible)visibleItemsCount++;
	}
	/**
	 * нажать/ активировать пункт
	 */
	public int click(){
		// Gives -1 when nothing is highlighted, the same value the ItemIndex field starts with.
		if(items != null && ItemIndex >= 0 && ItemIndex<items.size()){//если текущий индекс элемента корректен
			return ((MenuItem)items.elementAt(ItemIndex)).id;
		}
		else{
			return -1;
		}
	}
	/**
	 *  текст пункта с заданным индексом
	 */
	public String itemText(int ind){
		if(items != null && ind >= 0 && ind<items.size()){//если индекс элемента корректен
			return ((MenuItem)items.elementAt(ind)).text;
		}
		else{
			return null;
		}
	}
	/**
	 *  число  пунктов
	 */
	public int itemsCount(){
		if(items == null)return 0;
		return items.size();
	}
	/**
	 *  убрать/добавить пункт в меню
	 */
	public void setItemVisible(boolean visible, int ind){
		MenuItem mi = null;
		if(items != null && ind >= 0 && ind<items.size()){//если индекс элемента корректен
			mi = ((MenuItem)items.elementAt(ind));
		}
		if(mi == null || visible == mi.visible)return;
		mi.visible = visible;
		visibleItemsCount = visible?(visibleItemsCount+1):(visibleItemsCount-1);
	}
	/**
	 * удалить все элементы	
	 */
	public void clear(){
		// The count is reset along with the list, so it cannot keep counting items that were
		// removed.
		visibleItemsCount = 0;
		if(items != null)items.removeAllElements();
	}
	/**
	 * следующий видимый пункт. если следующего за текущим нет, то полный цикл
	 */
	public void nextItem(){
		if(items == null || items.size()<=0)return;
		int plus = 0;//смещение от ItemIndex. требуется для многих проверок
		int oldIndex = ItemIndex;//исходный индекс ItemIndex (нужно проверить, в цикле ли он)
		while(ItemIndex+plus < items.size()){//проверка элементов после ItemIndex
			plus ++;
			if(!isEmptyElement(ItemIndex+plus) && isVisibleElement(ItemIndex+plus)){
				ItemIndex += plus;
				break;
			}
		}
		// An unchanged index means the forward scan found nothing; the wrap then looks only below
		// the old index, so a lone selectable item stays selected.
		if(ItemIndex == oldIndex){
			for(plus = 0; plus<items.size() && plus<ItemIndex; plus++){
				if(!isEmptyElement(plus) && isVisibleElement(plus)){
					ItemIndex = plus;
					break;
				}
			}
		}
	}
	/**
	 * предыдущий видимый(цикл в обратную сторону)
	 */
	public void priorItem(){
		if(items == null || items.size()<=0)return;
		int minus = 0;//смещение от ItemIndex. требуется для многих проверок
		int oldIndex = ItemIndex;//исходный индекс ItemIndex (нужно проверить, в цикле ли он)
		while(ItemIndex-minus >= 0){//проверка элементов перед ItemIndex
			minus ++;
			if(!isEmptyElement(ItemIndex-minus) && isVisibleElement(ItemIndex-minus)){
				ItemIndex -= minus;
				break;
			}
		}
		if(ItemIndex == oldIndex){
			for(minus = items.size()-1; minus>ItemIndex; minus--){
				if(!isEmptyElement(minus) && isVisibleElement(minus)){
					ItemIndex = minus;
					break;
				}
			}
		}
	}
	/**
	 * Проверить, пуст ли элемент с индексом i (нет элемента или его id равен 0)
	 */
	public boolean isEmptyElement(int i){
		if(items == null || items.size()<=0 || i<0 || i>=items.size())return true;
		MenuItem mi = ((MenuItem)items.elementAt(i));
		// Id 0 marks an item that can never be selected.
		if(mi.id == 0)return true;
		return false;
	}
	/**
	 * Проверить виден ли элемент с индексом i
	 */
	public boolean isVisibleElement(int i){
		if(items == null || items.size()<=0 || i<0 || i>=items.size())return false;
		MenuItem mi = ((MenuItem)items.elementAt(i));
		if(mi.visible)return true;
		return false;
	}
	/**
	 * сменить выделенный пункт
	 */
	public void setActiveItem(int index){
		if(items != null && items.size()>0 && index>=0 && index<items.size()){//если индекс корректен
			ItemIndex = index; 
		}
	}
	/** флаг отображения меню*/
	public void show(boolean activ){
		if(activ){
			// Showing an empty menu is ignored, leaving Active as it was.
			if(items == null || items.size()<=0)return;
			Active = activ;
			if(Active){//если сделали активным
				ItemIndex = -1;//сбросим номер активного пункта меню
				for(int i=0; i<items.size(); i++){
					if(!isEmptyElement(i) && isVisibleElement(i)){
						ItemIndex = i;
						break;
					}
				}
				if(ItemIndex<0)Active = false;
			}
		}
		else Active = activ;
	}
}
