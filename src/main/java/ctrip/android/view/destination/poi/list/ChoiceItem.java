/*
 * A serializable choice with a position, an id and display text; copyFrom overwrites all three.
 */
package ctrip.android.view.destination.poi.list;

import java.io.Serializable;

public class ChoiceItem implements Serializable{
	private static final long serialVersionUID = -332440545798756168L;
	private int index;
	private int choiceId;
	private String text;
	public ChoiceItem(int index, int choiceId, String text){
		this.index = index;
		this.choiceId = choiceId;
		this.text = text;
	}
	
	public void copyFrom(ChoiceItem other){
		this.choiceId = other.choiceId;
		this.index = other.index;
		this.text = other.text;
	}
	
	/**
	 * Two choices are equal when their ids match, whatever their index or text.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof ChoiceItem){
			return this.choiceId == ((ChoiceItem)o).choiceId;
		}
		return false;
	}
	public int getChoiceId() {
		return choiceId;
	}
	
	public int getIndex() {
		return index;
	}
	
	@Override
	public String toString() {
		return text;
	}

}
