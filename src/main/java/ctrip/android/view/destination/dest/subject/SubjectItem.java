/*
 * Base data shared by both row kinds; the fields start as empty strings rather than null, so
 * SubjectItemAdapter can set them directly.
 */
package ctrip.android.view.destination.dest.subject;

import java.io.Serializable;

/**
 * One row of a topic list: a cover image, a title and a subtitle.
 */
public class SubjectItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
}
