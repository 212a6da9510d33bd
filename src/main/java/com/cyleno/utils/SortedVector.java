package com.cyleno.utils;

import java.util.Vector;

public abstract class SortedVector extends Vector{
	/**
	 * Добавить в вектор новый элемент
	 * @param obj новый элемент
	 */
	public void addSortedElement(Object obj){

		int count= size();//текущее число элементов сортированного контейнера
		if(count>0){//если есть хотябы один элемент
			for(int i=0; i<count;i++){
				int cmp = Compare(obj,elementAt(i));//сравнить два объекта
				if(cmp<=0){
					insertElementAt(obj,i);
					break;//цикл дальше не бежим
				}
				// No element compared greater or equal, so the new element goes at the end.
				if(i==count-1){//если дошли до края и не однажды не сработал рейтинг
					addElement(obj);//добавить в конец
				}
			}
		}
		else{//если нет элементов
			addElement(obj);//добавить в конец
		}
	}
	/**
	 * Сравнить два элемента
	 * @return отрицательное число если первый "меньше",
	 *          0 если равны ,
	 *          положительное число если первый "больше"            
	 */
	public abstract int Compare(Object obj1, Object obj2);
}
