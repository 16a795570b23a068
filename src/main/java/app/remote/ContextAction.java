/*
 * Enumerates seven named action values; they carry no fields or behavior of their own.
 */
package app.remote;

public enum ContextAction
{
	AUTHORIZE_ONLINE,
	AUTHENTICATE_ONLINE,
	ABORT_PERSISTENT_CONTEXT,
	ABORT_UNKNOWN_CONTEXT,
	DECLINE,
	ERROR,
	ERROR_CONTEXT_CONFLICT;
}
