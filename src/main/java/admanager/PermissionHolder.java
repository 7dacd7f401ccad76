package admanager;

import consent.ConsentHost;

/** The ad manager's consent part: the host that shows the consent form. */
public final class PermissionHolder {
    public final ConsentHost consentHost;

    public PermissionHolder(ConsentHost consentHost) {
        this.consentHost = consentHost;
    }
}
