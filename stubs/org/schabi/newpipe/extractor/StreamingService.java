/*
 * Stand-in for the extractor library's StreamingService, which is not served: only the LinkType
 * that LimoResumeIntent allows as the "key_link_type" extra.
 */
package org.schabi.newpipe.extractor;

public abstract class StreamingService {
    public enum LinkType {
        NONE,
        STREAM,
    }
}
