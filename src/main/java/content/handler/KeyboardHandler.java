/*
 * Maps key positions to the characters shown on them: positions 0–25 follow the QWERTY rows top to
 * bottom and left to right in uppercase, and 26 is an apostrophe. Each instance builds its own map
 * in the constructor. getKeyboardMap returns that same mutable map rather than a copy, so changes
 * made by one caller are seen by every later caller.
 */
package content.handler;

import java.util.HashMap;
import java.util.Map;

public class KeyboardHandler {

    private HashMap<Integer,Character> keysMap = new HashMap<>();

    public KeyboardHandler(){

        generateKeyboardMap();
    }

    public Map<Integer,Character> getKeyboardMap(){

        return keysMap;
    }

    private void generateKeyboardMap(){

        keysMap.put(0,'Q');
        keysMap.put(1,'W');
        keysMap.put(2,'E');
        keysMap.put(3,'R');
        keysMap.put(4,'T');
        keysMap.put(5,'Y');
        keysMap.put(6,'U');
        keysMap.put(7,'I');
        keysMap.put(8,'O');
        keysMap.put(9,'P');
        keysMap.put(10,'A');
        keysMap.put(11,'S');
        keysMap.put(12,'D');
        keysMap.put(13,'F');
        keysMap.put(14,'G');
        keysMap.put(15,'H');
        keysMap.put(16,'J');
        keysMap.put(17,'K');
        keysMap.put(18,'L');
        keysMap.put(19,'Z');
        keysMap.put(20,'X');
        keysMap.put(21,'C');
        keysMap.put(22,'V');
        keysMap.put(23,'B');
        keysMap.put(24,'N');
        keysMap.put(25,'M');
        keysMap.put(26,'\'');

    }
}
