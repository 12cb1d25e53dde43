/*
 * Base list adapter that owns a private list of items and leaves row building to subclasses
 * through createView. Each mutator notifies the list view while notifyOnChange is true, which the
 * constructor sets and nothing here clears.
 */
package ctrip.android.view.schedule.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter{

    private List<T> items;
    private boolean notifyOnChange;
    public ItemListAdapter(){
        this.notifyOnChange = true;
        this.items = new ArrayList<T>();
    }
    protected abstract View createView(int pos,View convertView,ViewGroup parent);
    public void clear(){
        this.items.clear();
        if(this.notifyOnChange){
            this.notifyDataSetChanged();
        }
    }
    /**
     * Matches by equals: an equal item already present is replaced at its index and keeps its
     * place, otherwise the item is appended. With duplicates, only the first equal entry is
     * replaced.
     */
    public void addOrUpdate(T item){
        if(this.items.contains(item)){
            int index = this.items.indexOf(item);
            this.items.remove(index);
            this.items.add(index,item);
        }else{
            this.items.add(item);
        }
        if(this.notifyOnChange){
            this.notifyDataSetChanged();
        }
    }
    /**
     * A null list leaves the adapter empty. clear already notifies once, so a replacement causes
     * two notifications.
     */
    public void setItems(List<T> items){
        this.clear();
        if(items != null){
            this.items.addAll(items);
        }
        if(this.notifyOnChange){
            this.notifyDataSetChanged();
        }
        
    }
    
    public int getCount() {
        return this.items.size();
    }
    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);   
    }

}
