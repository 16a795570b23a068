/*
 * Immutable holder of three strings, each written under its JSON key by flexjson.
 */
package app.remote;

import flexjson.JSON;

public final class ProofRequest
{
	@JSON(name = "rnsMsgId")
	public final String rnsMsgId;
	@JSON(name = "proofRequest")
	public final String proofRequest;
	@JSON(name = "cmsMPAId")
	public final String cmsMPAId;

	/**
	 * Parameter order differs from field order, so match arguments to this parameter list, not to
	 * the fields.
	 */
	public ProofRequest(final String cmsMPAId, final String proofRequest, final String rnsMsgId)
	{
		this.cmsMPAId = cmsMPAId;
		this.proofRequest = proofRequest;
		this.rnsMsgId = rnsMsgId;
	}

	@Override
	public String toString()
	{
		return super.toString();
	}
}
