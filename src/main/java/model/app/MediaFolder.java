/*
 * A mutable record for one vault category; images starts empty and is filled after construction.
 */
package model.app;

import java.util.ArrayList;

/** A vault category: its icon, how many hidden files it holds, its name and their paths. */
public class MediaFolder {

    public int folderId;
    /**
     * Set by the caller and not kept in step with images, so it can differ from images.size().
     */
    public int imageCount;
    public String folderName;
    public ArrayList<String> images = new ArrayList<>();

    public MediaFolder(int folderId, int imageCount, String folderName) {
        this.folderId = folderId;
        this.imageCount = imageCount;
        this.folderName = folderName;
    }
}
