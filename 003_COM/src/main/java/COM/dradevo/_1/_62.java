/*
 * Describes the REAL column type: it reports JDBC type code 7, which is java.sql.Types.REAL, and
 * maps to java.lang.Float; values, nulls and normalization all come from _231.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

/**
 *
 *     该类描述浮点（REAL）数据类型，给出其对应的JDBC类型编号，并得到该数据类型
 *     在java语言中的默认对应类型
 */

public class _62 extends _104
{
      public static final int FORMAT_NUMBER = 16392;
      public static final String CLASS_NAME = "COM.dradevo._1._62";
      /**
       * Looked up once at class load from the same number as FORMAT_NUMBER, so every getFormatId
       * call hands back this one shared array.
       */
      private static final byte[] formatId=_904.getFormatId( 16392);

      public _62()
  {
  }

  public _62(_1057 typeId)
  {
    super(typeId);
  }

  /*本类创建实例的方法*/
  _1199 _5234(){
  // Passes on baseTypeId so the new instance describes the same base type.
  return new _62(baseTypeId);
 }
/*返回该类型对应的JDBC类型编号*/
 public int getJDBCTypeId()
{
  return ( 7);
}

  public int typePrecedence()
 {
   return  ( 80);
 }
      /*返回该基本类型在java语言中的默认类型的完整类名*/
 public String getCorrespondingJavaTypeName()
 {
          return ("java.lang.Float");
 }

public byte[] getFormatId(){
  return formatId;
}

public _16 getDataValue(float param) throws _324
{
  return new _231(param);
}

public _16 getDataValue(float param, _16 dvd) throws _324
{
  // With no holder given, a new _231 is built; otherwise the caller's holder is updated through
  // setValue and its result is returned instead.
  if(dvd == null)
    return new _231(param);
  else
    return dvd.setValue(param);
}

/*创建一个该类型的null实例*/
public _989 getNull(_523 cf)
{
  return ( new _231());
}
/*规范化取值，交由_231处理*/
public _989 normalize(_543 cf, _989 param, _989 param1)
        throws _324
{
  return _231.normalize(cf, param, param1);
}

}
