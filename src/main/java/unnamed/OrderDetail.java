/*
 * Order record with public issue, fee, order ID, status and buy time, plus paging fields behind
 * accessors.
 */
package unnamed;

public final class OrderDetail {
    public String issue;
    public String totalFee;
 
    public String tbOrderId;
    public String orderStatus;
    public String buyTime;
    
    /**
     * Paging values are kept as strings and stay null until their setters run.
     */
    private String currentPage;
    private String pageSize;
    
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
	public String getCurrentPage() {
		return currentPage;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public String getPageSize() {
		return pageSize;
	}
}
