/*
 * Looks up a phrase by level in the shared map; returns null before generation or for a level
 * outside 1–40.
 */
package content.handler;

public class ContentHandler {

    public Content getContentALevel(int level){
        return ContentGenerator.contentMapA.get(level);
    }
}
