/*
 * Replacement for the Zendesk SDK's zendesk.configurations.Configuration (com.zendesk:support, not
 * served here): the settings one screen hands to the next.
 */
package zendesk.configurations;

import java.io.Serializable;

public interface Configuration extends Serializable {
}
