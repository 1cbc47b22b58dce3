package COM.dradevo._140;

/**
	Signature whose only components are the parameters to one of the publisher's procedures
 */
public interface RepPubParamSignature extends RepObjectToken, RepParamsToken
{
}
