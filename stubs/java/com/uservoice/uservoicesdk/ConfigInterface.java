// Stand-in for the UserVoice feedback SDK (com.uservoice.uservoicesdk), which no reachable registry
// serves: the app's forum, topic and colour settings.
package com.uservoice.uservoicesdk;

public abstract class ConfigInterface {

    public abstract int getForumID();

    public abstract int getPrimaryColor();

    public abstract int getTopicID();
}
