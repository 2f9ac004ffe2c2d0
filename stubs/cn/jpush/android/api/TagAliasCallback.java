/*
 * Stand-in for the JPush push client's callback (no registry serves the SDK): answers a
 * setAliasAndTags call with its result code (0 for success), the alias and the tags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
