/*
 * Creates a FlowOfUser from a manager string, a raw category list and a ConsentString.
 */
package consents.api;

import app.consent7.ConsentString;

import java.util.ArrayList;

import async.FlowOfUser;

public interface ActionFactory {
    FlowOfUser create(String manager, ArrayList category, ConsentString logger);
}
