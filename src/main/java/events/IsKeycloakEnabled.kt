package events

/**
 * Tells whether login goes through Keycloak instead of the account SDK.
 */
interface IsKeycloakEnabled
