// Stand-in for FML: fired when none of the mod's signer fingerprints is the expected one.
package net.minecraftforge.fml.common.event;

import java.util.Set;

public class FMLFingerprintViolationEvent
{
	public final Set<String> fingerprints;
	public final String expectedFingerprint;

	public FMLFingerprintViolationEvent(Set<String> fingerprints, String expectedFingerprint)
	{
		this.fingerprints = fingerprints;
		this.expectedFingerprint = expectedFingerprint;
	}
}
