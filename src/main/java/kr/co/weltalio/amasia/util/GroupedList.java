/*
 * Keeps values grouped by key in key insertion order, using two parallel lists in which
 * keys.get(i) owns groups.get(i).
 */
package kr.co.weltalio.amasia.util;

import java.util.ArrayList;
import java.util.Collections;

public class GroupedList<T1, T2> {

    ArrayList<T1> keys = new ArrayList<>();
    ArrayList<ArrayList<T2>> groups = new ArrayList<>();

    public T1 getKey(int index){
        return keys.get(index);
    }

    /**
     * A key that was never added gives index -1, and getGroup then throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<T2> getGroupByKey(String key){
        return getGroup(keys.indexOf(key));
    }

    /**
     * Clears each inner list too, so group lists obtained earlier from getGroup become empty as
     * well.
     */
    public void clear(){
        for(ArrayList<T2> item : groups){
            item.clear();
        }
        groups.clear();
        keys.clear();
    }

    /**
     * Duplicate keys reuse their existing group, and lookups are linear. Example: add(a,1),
     * add(b,2), add(a,3) leaves keys [a,b] and groups [[1,3],[2]].
     */
    public void add(T1 key, T2 value){
        if(!keys.contains(key)){
            keys.add(key);
            groups.add(new ArrayList<T2>());
        }
        int index = keys.indexOf(key);
        groups.get(index).add(value);
    }

    public int size(){
        return keys.size();
    }

    public ArrayList<T2> getGroup(int index){
        return groups.get(index);
    }

    /**
     * Reverses the values inside each group; the order of the keys stays the same.
     */
    public void reverseGroups(){
        for(ArrayList<T2> group : groups){
            Collections.reverse(group);
        }
    }

}
