// Stand-in for FML: fired when none of the mod's signer fingerprints is the expected one.
package net.minecraftforge.fml.common.event;

/**
 * This event carries nothing here, unlike FML's, which gives the source, its fingerprints and the
 * expected fingerprint.
 */
public class FMLFingerprintViolationEvent
{
}
