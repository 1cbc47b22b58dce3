package COM.dradevo._159;

import COM.dradevo._162._1957;

import java.net.URL;

class HttpMessageAddress
	implements _1957
{

	private URL url;

	protected HttpMessageAddress(URL url) {
		this.url = url;
	}

	public boolean supportsReply() {
		return true;
	}

	/**
		Returns true if this address and that address refer to the same
		actual address location.
	 */
	public boolean equals(HttpMessageAddress hma) {
		return hma.url.equals(url);
	}

	protected URL getURL() {
		return this.url;
	}

	public String toString() {
		return url.toString();
	}
}
