// Stand-in for the Baubles API: the slot types of a bauble.
package baubles.api;

/**
 * Only BODY here; Baubles defines more slot types.
 */
public enum BaubleType
{
	BODY
}
