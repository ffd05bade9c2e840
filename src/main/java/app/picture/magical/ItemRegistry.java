package app.picture.magical;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry {
    public static final List<PositionInfo> items = new ArrayList<>();
    public static PositionInfo getItem(int i){
        if(items.size() > i){
            return items.get(i);
        }
        return null;
    }
}
